/*
 * Turns Android Parcels into one of thirty value types, and writes one of them back. The int kind
 * fixed at construction picks the type that createFromParcel builds and newArray allocates: cases
 * 0 to 28 are each tied to one class, and any other kind falls to ExtendedConfig. Every
 * createFromParcel branch has the same shape. Locals start at defaults, then a loop reads one int
 * tag per field until the parcel position reaches the bound returned by x_2.P. The low 16 bits of
 * each tag pick the local to fill, and the collected values go to the type's constructor. Several
 * branches read nested objects of types that other branches build, and the static write method
 * emits a ClientParams under the same field ids that case 7 reads back.
 */
package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.consent_sdk.x_2;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import connection.ActionInfo;
import connection.BindingInfo;
import connection.FeatureInfo;
import connection.StateInfo;
import connection.ToggleInfo;
import location.LocationRequestInfo;
import location.LocationSettings;
import location.LocationUpdate;
import location.PendingRequest;
import location.SettingsResult;
import location.StatusResult;
import locationdata.LocationBatch;
import locationdata.LocationFilter;
import locationdata.LocationPriority;
import payload.BundleHolder;
import payload.ExtendedConfig;
import payload.OptionalValues;
import payload.PayloadInfo;
import payload.PayloadWrapper;
import payload.RequestDetails;
import payload.TimedValue;

/**
 * One instance serves one target type and holds no state besides kind. Callers must build it with
 * the kind whose case matches the type they expect. Both createFromParcel and newArray switch on
 * that value with the same numbering.
 */
public final class CollageLoadCallback implements Parcelable.Creator {

    /**
     * Values 0 to 28 select the numbered cases below. Any other value, negative or above 28, takes
     * the default branches, so a mistyped kind yields ExtendedConfig objects rather than an error.
     */
    public final int kind;

    /**
     * The selector is stored unchecked; whether it is meaningful is decided only by which switch
     * branch it later lands in.
     */
    public CollageLoadCallback(final int kind) {
        this.kind = kind;
    }

    /**
     * Writes a ClientParams under ids 1 to 8 and 10 to 15. Id 9 is not written, and case 7 of
     * createFromParcel has no branch for it either. Each id here lines up with the branch in case
     * 7 that reads it back; for example, id 13 carries extraCode and is read into the local named
     * features. Adding or renumbering a field therefore means changing both places. The flags
     * argument is passed on to the calls that write the arrays and the account.
     */
    public static void write(final ClientParams params, final Parcel dest, final int flags) {
        // The value returned here is handed to the closing call on the last line, so every field
        // write has to sit between the two calls.
        final int header = com.google.android.gms.internal.consent_sdk.a0_2.R(20293, dest);
        // Ids 1 to 3 carry the three ints that case 7 reads into version, mode and attrs.
        com.google.android.gms.internal.consent_sdk.a0_2.H(dest, 1, params.version);
        com.google.android.gms.internal.consent_sdk.a0_2.H(dest, 2, params.mode);
        com.google.android.gms.internal.consent_sdk.a0_2.H(dest, 3, params.attrs);
        com.google.android.gms.internal.consent_sdk.a0_2.K(dest, 4, params.authToken);
        com.google.android.gms.internal.consent_sdk.a0_2.G(dest, 5, params.sessionCookie);
        // Ids 6, 10 and 11 carry arrays; case 7 reads id 6 as Scope[] and ids 10 and 11 as
        // FeatureInfo[].
        com.google.android.gms.internal.consent_sdk.a0_2.N(dest, 6, params.scopes, flags);
        com.google.android.gms.internal.consent_sdk.a0_2.D(dest, 7, params.extras);
        com.google.android.gms.internal.consent_sdk.a0_2.J(dest, 8, params.account, flags);
        com.google.android.gms.internal.consent_sdk.a0_2.N(dest, 10, params.features, flags);
        com.google.android.gms.internal.consent_sdk.a0_2.N(dest, 11, params.apiFeatures, flags);
        // Ids 12 and 14 are the two booleans, which case 7 reads into primaryFlag and some.
        com.google.android.gms.internal.consent_sdk.a0_2.C(dest, 12, params.primaryFlag);
        com.google.android.gms.internal.consent_sdk.a0_2.H(dest, 13, params.extraCode);
        com.google.android.gms.internal.consent_sdk.a0_2.C(dest, 14, params.secondaryFlag);
        com.google.android.gms.internal.consent_sdk.a0_2.K(dest, 15, params.variantId);
        // Closes the section using the value from the opening call, so it must stay after the last
        // field write.
        com.google.android.gms.internal.consent_sdk.a0_2.l0(header, dest);
    }

    /**
     * Builds one object of the type kind selects. Each case's tag loop runs until dataPosition
     * reaches the bound, so fields may arrive in any order. A field that is absent leaves its
     * local at the default set before the loop. A field that appears twice keeps the later value,
     * because each branch simply reassigns. Tags the case does not list go to the default branch
     * instead of failing the read.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (kind) {
            // Builds a ResultList: id 1 is an int and id 2 a list whose elements come from
            // SessionInfo.CREATOR, the type case 1 builds. With no id 2 in the parcel, entries
            // stays null rather than becoming an empty list.
            case 0: {
                int num = 0;
                ArrayList entries = null;
                // The loop below treats this value as the end of the object's data, comparing the
                // parcel position against it before every tag.
                int header = x_2.P(parcel);
                // The loop does not count fields; it stops on position alone, so a parcel holding
                // fewer fields simply leaves the remaining locals at their defaults.
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id, while the full
                    // int is still passed to the reader calls; a tag of 0x00080002 selects id 2.
                    switch ((char) field) {
                        case 1: {
                            num = x_2.B(parcel, field);
                        }
                        break;
                        case 2: {
                            entries = x_2.p(parcel, field, SessionInfo.CREATOR);
                        }
                        break;
                        // Ids other than 1 and 2 are handed to x_2.H, and the loop goes on with
                        // the next tag.
                        default: {
                            x_2.H(parcel, field);
                        }
                    }
                }
                // Called with the same bound once the loop ends; every case makes this call before
                // it constructs its result.
                x_2.q(parcel, header);
                // num and entries go to the constructor in id order.
                return new ResultList(num, entries);
            }
            // Builds a SessionInfo from nine fields: ids 1 to 3, 8 and 9 are ints, ids 4 and 5 are
            // longs, and ids 6 and 7 are strings.
            case 1: {
                int type = 0;
                int event = 0;
                int data = 0;
                long timePlayedMillis = 0;
                long elapsedRealtime = 0;
                String title = null;
                String loggedSparseIntSet = null;
                int coarsePlayedTimeMillis = 0;
                // Starts at -1, unlike the other ints, so a parcel without id 9 yields -1 here
                // while a parcel without id 8 yields 0.
                int precisePlayedTimeMillis = -1;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            type = x_2.B(parcel, field);
                            break;
                        case 2:
                            event = x_2.B(parcel, field);
                            break;
                        case 3:
                            data = x_2.B(parcel, field);
                            break;
                        case 4:
                            timePlayedMillis = x_2.C(parcel, field);
                            break;
                        case 5:
                            elapsedRealtime = x_2.C(parcel, field);
                            break;

                        case 6:
                            title = x_2.l(parcel, field);
                            break;
                        case 7:
                            loggedSparseIntSet = x_2.l(parcel, field);
                            break;
                        case 8:
                            coarsePlayedTimeMillis = x_2.B(parcel, field);
                            break;
                        case 9:
                            precisePlayedTimeMillis = x_2.B(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                // Constructor arguments follow ids 1 to 9 in order.
                return new SessionInfo(type, event, data, timePlayedMillis, elapsedRealtime, title, loggedSparseIntSet, coarsePlayedTimeMillis, precisePlayedTimeMillis);
            }
            // Builds AccountParams. In this case the local header holds the int from id 1 and i
            // holds the loop bound. Both are passed by position, with header first.
            case 2: {
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int oauthVersion = 0;
                int header = 0;
                int i = x_2.P(parcel);
                while (parcel.dataPosition() < i) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            header = x_2.B(parcel, field);
                            break;
                        case 2:
                            // The Account and the sign-in account are read through their own
                            // CREATOR objects; when ids 2 or 4 are absent they stay null.
                            account = (Account) x_2.k(parcel, field, Account.CREATOR);
                            break;
                        case 3:
                            oauthVersion = x_2.B(parcel, field);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) x_2.k(parcel, field, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, i);
                // Arguments are header (id 1), account (id 2), oauthVersion (id 3) and
                // signInAccount (id 4).
                return new AccountParams(header, account, oauthVersion, signInAccount);
            }
            // Builds a ServiceBinding from an int version, a binder, a nested ActionInfo of the
            // type case 8 builds, and two booleans that default to false.
            case 3: {
                int version = 0;
                boolean isActive = false;
                boolean isIdle = false;
                IBinder binderObj = null;
                ActionInfo action = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            version = x_2.B(parcel, field);
                            break;
                        case 2:
                            binderObj = x_2.A(parcel, field);
                            break;
                        case 3:
                            action = (ActionInfo) x_2.k(parcel, field, ActionInfo.CREATOR);
                            break;
                        case 4:
                            isActive = x_2.x(parcel, field);
                            break;
                        case 5:
                            isIdle = x_2.x(parcel, field);
                            break;

                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow ids 1 to 5: version, binder, action, isActive and isIdle.
                return new ServiceBinding(version, binderObj, action, isActive, isIdle);
            }
            // Builds ConnectionFlags. The locals are declared in a different order from the ids,
            // but the constructor takes ids 1 to 5 in order: syncFlag, meteredNetworkPermit,
            // matchNull, numberScheme and followKitkatRule.
            case 4: {
                int header = x_2.P(parcel);
                int syncFlag = 0;
                int followKitkatRule = 0;
                int numberScheme = 0;
                boolean meteredNetworkPermit = false;
                boolean matchNull = false;
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            syncFlag = x_2.B(parcel, field);
                            break;
                        case 2:
                            meteredNetworkPermit = x_2.x(parcel, field);
                            break;
                        case 3:
                            matchNull = x_2.x(parcel, field);
                            break;
                        case 4:
                            numberScheme = x_2.B(parcel, field);
                            break;
                        case 5:
                            followKitkatRule = x_2.B(parcel, field);
                            break;

                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new ConnectionFlags(syncFlag, meteredNetworkPermit, matchNull, numberScheme, followKitkatRule);
            }
            // Builds an ExtrasBundle. Id 4 nests a RequestConfig, the type case 6 builds, which in
            // turn nests ConnectionFlags from case 4. The constructor takes the bundle, the
            // FeatureInfo array, the int and the config, matching ids 1 to 4.
            case 5: {
                int header = x_2.P(parcel);
                int syncFlag = 0;
                Bundle bundleObj = null;
                FeatureInfo[] mandatoryFeatures = null;
                RequestConfig oauthConfig = null;
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            bundleObj = x_2.i(parcel, field);
                            break;
                        case 2:
                            // Elements come from FeatureInfo.CREATOR, the type case 9 builds; if
                            // id 2 is absent, mandatoryFeatures stays null.
                            mandatoryFeatures = (FeatureInfo[]) x_2.o(parcel, field, FeatureInfo.CREATOR);
                            break;
                        case 3:
                            syncFlag = x_2.B(parcel, field);
                            break;
                        case 4:
                            oauthConfig = (RequestConfig) x_2.k(parcel, field, RequestConfig.CREATOR);
                            break;

                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new ExtrasBundle(bundleObj, mandatoryFeatures, syncFlag, oauthConfig);
            }
            // Builds a RequestConfig. Ids 4 and 6 are int arrays read by hand here instead of
            // through one reader call, and the local named account holds the int from id 5.
            // Constructor arguments follow ids 1 to 6.
            case 6: {
                int header = x_2.P(parcel);
                int account = 0;
                boolean logConnectivity = false;
                boolean enforceSSL = false;
                ConnectionFlags flags = null;
                int[] allowedNets = null;
                int[] deniedNets = null;
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Nests ConnectionFlags, the type case 4 builds; the local flags stays
                            // null when id 1 is absent.
                            flags = (ConnectionFlags) x_2.k(parcel, field, ConnectionFlags.CREATOR);
                            break;
                        case 2:
                            logConnectivity = x_2.x(parcel, field);
                            break;
                        case 3:
                            enforceSSL = x_2.x(parcel, field);
                            break;
                        case 4: {
                            // a zero-sized field stands for a null array
                            int size = x_2.D(parcel, field);
                            // The position is taken after the size is read, so size counts bytes
                            // from this point, where the array data begins.
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                allowedNets = null;
                                break;
                            }
                            allowedNets = parcel.createIntArray();
                            // Jumps to the end of the field by its declared size, whatever
                            // createIntArray consumed, which keeps the loop aligned on the next
                            // tag. For a size of 16 read at position 200, the next tag is read at
                            // 216.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 5:
                            account = x_2.B(parcel, field);
                            break;
                        case 6: {
                            // Same pattern as id 4 for the second array: a size of 0 leaves
                            // deniedNets null; otherwise the array is created and the cursor is
                            // set to the field's end.
                            int size = x_2.D(parcel, field);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                deniedNets = null;
                                break;
                            }
                            deniedNets = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new RequestConfig(flags, logConnectivity, enforceSSL, allowedNets, account, deniedNets);
            }
            // Builds ClientParams, the type the static write method emits. Here applicationId
            // holds the Scope[] from id 6 and packageName the Bundle from id 7. The local extras
            // holds the Account from id 8, account and securityLevel hold the FeatureInfo arrays
            // from ids 10 and 11, and features holds the int from id 13.
            case 7: {
                int version = 0;
                int mode = 0;
                int attrs = 0;
                String authToken = null;
                IBinder sessionCookie = null;
                // If ids 6, 10 or 11 are absent, the DEFAULT_SCOPES and DEFAULT_FEATURES
                // references stay in place rather than null. If id 7 is absent, the fresh empty
                // Bundle created below stays in place.
                Scope[] applicationId = ClientParams.DEFAULT_SCOPES;
                Bundle packageName = new Bundle();
                FeatureInfo[] account = ClientParams.DEFAULT_FEATURES;

                // securityLevel starts as the same DEFAULT_FEATURES reference as account, so
                // without ids 10 and 11 both constructor arguments are one array object.
                FeatureInfo[] securityLevel = account;
                Account extras = null;
                String variantId = null;
                boolean primaryFlag = false;
                int features = 0;
                boolean some = false;

                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            version = x_2.B(parcel, field);
                            break;
                        case 2:
                            mode = x_2.B(parcel, field);
                            break;
                        case 3:
                            attrs = x_2.B(parcel, field);
                            break;
                        case 4:
                            authToken = x_2.l(parcel, field);
                            break;
                        case 5:
                            sessionCookie = x_2.A(parcel, field);
                            break;
                        case 6:
                            // Replaces the DEFAULT_SCOPES reference only when id 6 is present in
                            // the parcel.
                            applicationId = (Scope[]) x_2.o(parcel, field, Scope.CREATOR);
                            break;
                        case 7:
                            // A present id 7 replaces the empty Bundle created above with whatever
                            // x_2.i returns.
                            packageName = x_2.i(parcel, field);
                            break;
                        case 8:
                            extras = (Account) x_2.k(parcel, field, Account.CREATOR);
                            break;
                        case 10:
                            account = (FeatureInfo[]) x_2.o(parcel, field, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            securityLevel = (FeatureInfo[]) x_2.o(parcel, field, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            primaryFlag = x_2.x(parcel, field);
                            break;
                        case 13:
                            features = x_2.B(parcel, field);
                            break;
                        case 14:
                            some = x_2.x(parcel, field);
                            break;
                        case 15:
                            variantId = x_2.l(parcel, field);
                            break;
                        // Id 9 has no branch, so a tag with id 9 lands here, just as any id above
                        // 15 does.
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                // Arguments run in id order, 1 to 8 and then 10 to 15, which is the order the
                // write method uses.
                return new ClientParams(version, mode, attrs, authToken, sessionCookie, applicationId, packageName, extras, account, securityLevel, primaryFlag, features, some, variantId);
            }
            // Builds ActionInfo. Id 1 fills type and id 2 fills message, and the constructor takes
            // type first, so both ints are passed in id order even though they are declared the
            // other way round.
            case 8: {
                int message = 0;
                int type = 0;
                PendingIntent extras = null;
                String bundle = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            type = x_2.B(parcel, field);
                            break;
                        case 2:
                            message = x_2.B(parcel, field);
                            break;
                        case 3:
                            extras = (PendingIntent) x_2.k(parcel, field, PendingIntent.CREATOR);
                            break;
                        case 4:
                            bundle = x_2.l(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // A missing PendingIntent or string leaves null in the result; missing ints give
                // 0.
                return new ActionInfo(type, message, extras, bundle);
            }
            // Builds FeatureInfo from a name, an int version and a long. A parcel without id 3
            // gives durationMillis -1 rather than 0.
            case 9: {
                String name = null;
                int version = 0;
                long durationMillis = -1;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            name = x_2.l(parcel, field);
                            break;
                        case 2:
                            version = x_2.B(parcel, field);
                            break;
                        case 3:
                            durationMillis = x_2.C(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new FeatureInfo(name, version, durationMillis);
            }
            // Builds StateInfo from a string at id 1, a binder at id 4 and four booleans at ids 2,
            // 3, 5 and 6, passed in id order. Absent booleans are false, and an absent string or
            // binder is null.
            case 10: {
                String type = null;
                boolean onForeground = false;
                boolean timedLocation = false;
                IBinder setUntil = null;
                boolean registerForeground = false;
                boolean unregisterForeground = false;

                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            type = x_2.l(parcel, field);
                            break;
                        case 2:
                            onForeground = x_2.x(parcel, field);
                            break;
                        case 3:
                            timedLocation = x_2.x(parcel, field);
                            break;
                        case 4:
                            setUntil = x_2.A(parcel, field);
                            break;
                        case 5:
                            registerForeground = x_2.x(parcel, field);
                            break;
                        case 6:
                            unregisterForeground = x_2.x(parcel, field);
                            break;

                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                return new StateInfo(type, onForeground, timedLocation, setUntil, registerForeground, unregisterForeground);
            }
            // Builds ToggleInfo with constructor order timed, type, duration and version, matching
            // ids 1 to 4; unlike most cases, its first id is a boolean.
            case 11: {
                boolean timed = false;
                int duration = 0;
                int version = 0;
                String type = null;

                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            timed = x_2.x(parcel, field);
                            break;
                        case 2:
                            type = x_2.l(parcel, field);
                            break;
                        case 3:
                            duration = x_2.B(parcel, field);
                            break;
                        case 4:
                            version = x_2.B(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                return new ToggleInfo(timed, type, duration, version);
            }
            // Builds BindingInfo. The two booleans are declared first but arrive as ids 3 and 4,
            // and they are passed after name and callback, which are ids 1 and 2.
            case 12: {
                boolean mandatory = false;
                boolean optional = false;
                String name = null;
                IBinder callback = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            name = x_2.l(parcel, field);
                            break;
                        case 2:
                            callback = x_2.A(parcel, field);
                            break;
                        case 3:
                            mandatory = x_2.x(parcel, field);
                            break;
                        case 4:
                            optional = x_2.x(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                return new BindingInfo(name, callback, mandatory, optional);
            }
            // Builds StatusResult from a single nested Status at id 1. An if takes the place of a
            // switch because only one id is known, and every other id goes to x_2.H.
            case 13: {
                Status status = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    if ((char) field == 1) {
                        status = (Status) x_2.k(parcel, field, Status.CREATOR);
                    } else {
                        x_2.H(parcel, field);
                    }
                }

                x_2.q(parcel, header);
                return new StatusResult(status);
            }
            // Builds LocationRequestInfo. Ids 2 to 4 have no branch, so the known ids are 1 and 5
            // to 10. A parcel without id 5 leaves allowedTargets as the DEFAULT_TARGETS reference
            // rather than null.
            case 14: {
                List allowedTargets = LocationRequestInfo.DEFAULT_TARGETS;
                boolean cancelEvents = false;
                boolean collectFingerprints = false;
                boolean enableDirectReboot = false;
                LocationRequest locationRequest = null;
                String configKey = null;
                String network = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Nests a LocationRequest, the type case 19 constructs; the local
                            // stays null when id 1 is absent.
                            locationRequest = (LocationRequest) x_2.k(parcel, field, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // List elements come from TargetInfo.CREATOR, the same element source
                            // that case 17 uses.
                            allowedTargets = x_2.p(parcel, field, TargetInfo.CREATOR);
                            break;
                        case 6:
                            configKey = x_2.l(parcel, field);
                            break;
                        case 7:
                            cancelEvents = x_2.x(parcel, field);
                            break;
                        case 8:
                            collectFingerprints = x_2.x(parcel, field);
                            break;
                        case 9:
                            enableDirectReboot = x_2.x(parcel, field);
                            break;
                        case 10:
                            network = x_2.l(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow the known ids in order: 1, 5, 6, 7, 8, 9 and 10.
                return new LocationRequestInfo(locationRequest, allowedTargets, configKey, cancelEvents, collectFingerprints, enableDirectReboot, network);
            }
            // Builds PendingRequest. action starts at 1, not 0, when id 1 is absent. Id 2 nests a
            // LocationRequestInfo of the type case 14 builds, and ids 3, 5 and 6 are binders that
            // stay null when absent.
            case 15: {
                int action = 1;
                LocationRequestInfo request = null;
                IBinder callback = null;
                PendingIntent intent = null;
                IBinder listener = null;
                IBinder clientListener = null;
                final int header = x_2.P(parcel);

                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            action = x_2.B(parcel, field);
                            break;
                        case 2:
                            request = (LocationRequestInfo) x_2.k(parcel, field, LocationRequestInfo.CREATOR);
                            break;
                        case 3:
                            callback = x_2.A(parcel, field);
                            break;
                        case 4:
                            intent = (PendingIntent) x_2.k(parcel, field, PendingIntent.CREATOR);
                            break;
                        case 5:
                            listener = x_2.A(parcel, field);
                            break;
                        case 6:
                            clientListener = x_2.A(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow ids 1 to 6.
                return new PendingRequest(action, request, callback, intent, listener, clientListener);
            }
            // Builds LocationUpdate, where field order and constructor order differ. The
            // constructor takes routineName (id 1), confidence (id 7), TYPE (id 3), latitude (id
            // 4), longitude (id 5), accuracy (id 6), time (id 2), routineId (id 8) and
            // accuracyType (id 9). accuracyType defaults to -1 when id 9 is missing.
            case 16: {
                double latitude = 0;
                double longitude = 0;
                float accuracy = 0;
                long time = 0;
                int accuracyType = -1;
                int confidence = 0;
                short TYPE = 0;
                int routineId = 0;
                String routineName = null;

                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            routineName = x_2.l(parcel, field);
                            break;
                        case 2:
                            time = x_2.C(parcel, field);
                            break;
                        case 3:
                            // x_2.U is called with 4 before this raw readInt, and with 8 before
                            // each raw readDouble for ids 4 and 5.
                            x_2.U(parcel, field, 4);
                            // The cast to short keeps the low 16 bits with their sign, so a stored
                            // 65537 becomes 1 and a stored 40000 becomes -25536.
                            TYPE = (short) parcel.readInt();
                            break;
                        case 4:
                            x_2.U(parcel, field, 8);
                            latitude = parcel.readDouble();
                            break;
                        case 5:
                            x_2.U(parcel, field, 8);
                            longitude = parcel.readDouble();
                            break;
                        case 6:
                            accuracy = x_2.z(parcel, field);
                            break;
                        case 7:
                            confidence = x_2.B(parcel, field);
                            break;
                        case 8:
                            routineId = x_2.B(parcel, field);
                            break;
                        case 9:
                            accuracyType = x_2.B(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                return new LocationUpdate(routineName, confidence, TYPE, latitude, longitude, accuracy, time, routineId, accuracyType);
            }
            // Builds LocationSettings. Without id 1 the priority is
            // LocationSettings.DEFAULT_PRIORITY, and without id 2 the list is DEFAULT_TARGETS; of
            // the three locals, only selectedRoutine starts as null.
            case 17: {
                LocationPriority priority = LocationSettings.DEFAULT_PRIORITY;
                List allowedTargets = LocationSettings.DEFAULT_TARGETS;
                String selectedRoutine = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Nests a LocationPriority, the type case 21 builds.
                            priority = (LocationPriority) x_2.k(parcel, field, LocationPriority.CREATOR);
                            break;
                        case 2:
                            allowedTargets = x_2.p(parcel, field, TargetInfo.CREATOR);
                            break;
                        case 3:
                            selectedRoutine = x_2.l(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new LocationSettings(priority, allowedTargets, selectedRoutine);
            }
            // Builds SettingsResult. repeatMode defaults to 1, id 2 nests a LocationSettings of
            // the type case 17 builds, and ids 3 and 4 are binders.
            case 18: {
                int repeatMode = 1;
                LocationSettings settings = null;
                IBinder saveCallback = null;
                IBinder binderObj = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            repeatMode = x_2.B(parcel, field);
                            break;
                        case 2:
                            settings = (LocationSettings) x_2.k(parcel, field, LocationSettings.CREATOR);
                            break;
                        case 3:
                            saveCallback = x_2.A(parcel, field);
                            break;
                        case 4:
                            binderObj = x_2.A(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow ids 1 to 4.
                return new SettingsResult(repeatMode, settings, saveCallback, binderObj);
            }
            // Builds a LocationRequest. The constructor takes arguments in id order 1 to 8, which
            // differs from the order in which the locals are declared; for example, fastInterval
            // is id 5 and smallestDisplacement is id 2.
            case 19: {
                // Defaults when an id is absent: id 1 is 102, id 2 is 3600000, id 3 is 600000, id
                // 5 is Long.MAX_VALUE and id 6 is Integer.MAX_VALUE. Ids 4, 7 and 8 default to
                // zero or false.
                int accuracy = 102;
                long fastInterval = Long.MAX_VALUE;
                long smallestDisplacement = 3600000L;
                float scalingMode = 0;
                long maxSurfacePinTime = 0;

                long minSurfacePinTime = 600000L;
                boolean variantBased = false;
                int noOfTests = Integer.MAX_VALUE;

                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            accuracy = x_2.B(parcel, field);
                            break;
                        case 2:
                            smallestDisplacement = x_2.C(parcel, field);
                            break;
                        case 3:
                            minSurfacePinTime = x_2.C(parcel, field);
                            break;
                        case 4:
                            variantBased = x_2.x(parcel, field);
                            break;
                        case 5:
                            fastInterval = x_2.C(parcel, field);
                            break;
                        case 6:
                            noOfTests = x_2.B(parcel, field);
                            break;
                        case 7:
                            scalingMode = x_2.z(parcel, field);
                            break;
                        case 8:
                            maxSurfacePinTime = x_2.C(parcel, field);

                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new LocationRequest(accuracy, smallestDisplacement, minSurfacePinTime, variantBased, fastInterval, noOfTests, scalingMode, maxSurfacePinTime);
            }
            // Builds LocationFilter. userAgent starts as an empty string, so a missing id 3 gives
            // an empty string rather than null. Id 1 is a list read by x_2.n with no creator,
            // unlike the lists in cases 0, 14, 17 and 22.
            case 20: {
                String userAgent = "";
                ArrayList type = null;
                PendingIntent url = null;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            type = x_2.n(parcel, field);
                            break;
                        case 2:
                            url = (PendingIntent) x_2.k(parcel, field, PendingIntent.CREATOR);
                            break;
                        case 3:
                            userAgent = x_2.l(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow ids 1 to 3: the list, the PendingIntent and the string.
                return new LocationFilter(type, url, userAgent);
            }
            // Builds LocationPriority with constructor order following ids 1 to 5. Defaults are
            // true for id 1, 50 for id 2, 0 for id 3, Long.MAX_VALUE for id 4 and
            // Integer.MAX_VALUE for id 5.
            case 21: {
                boolean isPermanent = true;
                long fastInterval = 50L;
                float scalingMode = 0;
                long minSurfacePinTime = Long.MAX_VALUE;
                int noOfTests = Integer.MAX_VALUE;
                final int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            isPermanent = x_2.x(parcel, field);
                            break;
                        case 2:
                            fastInterval = x_2.C(parcel, field);
                            break;
                        case 3:
                            scalingMode = x_2.z(parcel, field);
                            break;
                        case 4:
                            minSurfacePinTime = x_2.C(parcel, field);
                            break;
                        case 5:
                            noOfTests = x_2.B(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new LocationPriority(isPermanent, fastInterval, scalingMode, minSurfacePinTime, noOfTests);
            }
            // Builds LocationBatch: id 1 is a list of the LocationUpdate type case 16 builds, id 2
            // an int, and id 3 a string that defaults to empty instead of null.
            case 22: {
                ArrayList locations = null;
                String userAgent = "";
                final int header = x_2.P(parcel);
                int sourceType = 0;
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            locations = x_2.p(parcel, field, LocationUpdate.CREATOR);
                            break;
                        case 2:
                            sourceType = x_2.B(parcel, field);
                            break;
                        case 3:
                            userAgent = x_2.l(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new LocationBatch(locations, sourceType, userAgent);
            }
            // Builds RequestDetails from ids 2 to 12; id 1 has no branch. The constructor takes
            // the values in id order, which differs from the order in which the locals are
            // declared. Id 4 nests OptionalValues, built by case 28. Ids 8, 10 and 12 each nest a
            // PayloadWrapper from case 26, which in turn nests PayloadInfo from case 25.
            case 23: {
                String purpose = null;
                String savedUntil = null;
                long basisTime = 0;
                boolean underBasisTime = false;
                String basis = null;
                long screenNumber = 0;
                PayloadWrapper controlPayloadWrapper = null;
                long controlTimestamp = 0;
                PayloadWrapper trapPayloadWrapper = null;
                OptionalValues measurements = null;
                PayloadWrapper filterPayloadWrapper = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            purpose = x_2.l(parcel, field);
                            break;
                        case 3:
                            savedUntil = x_2.l(parcel, field);
                            break;
                        case 4:
                            // Nested OptionalValues can itself hold null boxed numbers, as case 28
                            // shows.
                            measurements = (OptionalValues) x_2.k(parcel, field, OptionalValues.CREATOR);
                            break;
                        case 5:
                            screenNumber = x_2.C(parcel, field);
                            break;
                        case 6:
                            underBasisTime = x_2.x(parcel, field);
                            break;
                        case 7:
                            basis = x_2.l(parcel, field);
                            break;
                        case 8:
                            controlPayloadWrapper = (PayloadWrapper) x_2.k(parcel, field, PayloadWrapper.CREATOR);
                            break;
                        case 9:
                            controlTimestamp = x_2.C(parcel, field);
                            break;
                        case 10:
                            trapPayloadWrapper = (PayloadWrapper) x_2.k(parcel, field, PayloadWrapper.CREATOR);
                            break;
                        case 11:
                            basisTime = x_2.C(parcel, field);
                            break;
                        case 12:
                            filterPayloadWrapper = (PayloadWrapper) x_2.k(parcel, field, PayloadWrapper.CREATOR);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }

                x_2.q(parcel, header);
                // Arguments run from id 2 (purpose) through id 12 (filterPayloadWrapper), one per
                // id.
                return new RequestDetails(purpose, savedUntil, measurements, screenNumber, underBasisTime, basis, controlPayloadWrapper, controlTimestamp, trapPayloadWrapper, basisTime, filterPayloadWrapper);
            }
            // Builds BundleHolder from one Bundle at id 1; without that field, extras is null.
            case 24: {
                Bundle extras = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    if ((char) field == 1) {
                        extras = x_2.i(parcel, field);
                    } else {
                        x_2.H(parcel, field);
                    }
                }
                x_2.q(parcel, header);
                return new BundleHolder(extras);
            }
            // Builds PayloadInfo. Its only known id is 2, not 1, so a Bundle written under id 1
            // would be passed to x_2.H and the result would hold null.
            case 25: {
                Bundle status = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    if ((char) field == 2) {
                        status = x_2.i(parcel, field);
                    } else {
                        x_2.H(parcel, field);
                    }
                }
                x_2.q(parcel, header);
                return new PayloadInfo(status);
            }
            // Builds PayloadWrapper from ids 2 to 5 in id order: layoutName, the nested
            // PayloadInfo, a string and a long. Id 1 has no branch.
            case 26: {
                PayloadInfo extras = null;
                String variationsEncodedBase64 = null;
                long formTimeIntervalMs = 0;
                String layoutName = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            layoutName = x_2.l(parcel, field);
                            break;
                        case 3:
                            extras = (PayloadInfo) x_2.k(parcel, field, PayloadInfo.CREATOR);
                            break;
                        case 4:
                            variationsEncodedBase64 = x_2.l(parcel, field);
                            break;
                        case 5:
                            formTimeIntervalMs = x_2.C(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new PayloadWrapper(layoutName, extras, variationsEncodedBase64, formTimeIntervalMs);
            }
            // Builds TimedValue. The constructor takes the id 3 int first, then the id 1 string
            // and the id 2 long, so unlike most cases its arguments do not follow id order.
            case 27: {
                String traceName = null;
                int traceSizeInBytes = 0;
                long traceDurationMs = 0;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            traceName = x_2.l(parcel, field);
                            break;
                        case 2:
                            traceDurationMs = x_2.C(parcel, field);
                            break;
                        case 3:
                            traceSizeInBytes = x_2.B(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                return new TimedValue(traceSizeInBytes, traceName, traceDurationMs);
            }
            // Builds OptionalValues in id order 1 to 8. Ids 4, 5 and 8 use boxed Long, Float and
            // Double, so an absent field and a field of size 0 both give null, kept apart from a
            // stored zero.
            case 28: {
                Double stdDeviation = null;
                String keyName = null;
                Float bucketAmount = null;
                String endTraceKey = null;
                String startTraceKey = null;
                Long bucketStart = null;
                String keyNamespace = null;
                long totalValueCount = 0;
                int bucketCount = 0;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            bucketCount = x_2.B(parcel, field);
                            break;
                        case 2:
                            keyNamespace = x_2.l(parcel, field);
                            break;
                        case 3:
                            totalValueCount = x_2.C(parcel, field);
                            break;
                        case 4: {
                            // a zero-sized field stands for a null value
                            int size = x_2.D(parcel, field);
                            if (size == 0) {
                                bucketStart = null;
                                break;
                            }
                            // Called with the field size and 8 before the raw readLong; the value
                            // read is autoboxed into bucketStart.
                            x_2.S(parcel, size, 8);
                            bucketStart = parcel.readLong();
                            break;
                        }
                        case 5: {
                            int size = x_2.D(parcel, field);
                            if (size == 0) {
                                bucketAmount = null;
                                break;
                            }
                            // Same step with width 4 for the float; readFloat autoboxes into the
                            // Float local.
                            x_2.S(parcel, size, 4);
                            bucketAmount = parcel.readFloat();
                            break;
                        }
                        case 6:
                            startTraceKey = x_2.l(parcel, field);
                            break;
                        case 7:
                            endTraceKey = x_2.l(parcel, field);
                            break;
                        case 8: {
                            int size = x_2.D(parcel, field);
                            if (size == 0) {
                                stdDeviation = null;
                                break;
                            }
                            // Same step with width 8 for the double, which is autoboxed into
                            // stdDeviation.
                            x_2.S(parcel, size, 8);
                            stdDeviation = parcel.readDouble();
                            break;
                        }
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Arguments follow ids 1 to 8: the count, namespace, total, the three boxed values
                // and the two trace keys in between.
                return new OptionalValues(bucketCount, keyNamespace, totalValueCount, bucketStart, bucketAmount, startTraceKey, endTraceKey, stdDeviation);
            }
            // Builds ExtendedConfig for kind 29 and any other kind outside 0 to 28. The
            // constructor takes the values in id order from 2 to 34. Ids 1, 17, 20 and 33 have no
            // branch and go to x_2.H.
            default: {
                // Non-zero defaults: id 30 is 100 and ids 9 and 16 are true. Id 11 is
                // Integer.MIN_VALUE widened to the long -2147483648, and ids 25, 26 and 31 are
                // empty strings. Every other absent value is 0, false or null.
                int screenNumber = 100;
                boolean controlLocalEventLogEnabled = true;
                boolean trapLocalEventLogEnabled = true;
                long control = Integer.MIN_VALUE;
                String controlPayloadFile = "";
                String trapPayloadFile = "";
                String trapLocalEventLogFile = "";
                long field6Long = 0;
                long field7Long = 0;
                long field13Long = 0;
                long field14Long = 0;
                long field22Long = 0;
                long field29Long = 0;
                long field34Long = 0;
                boolean field10Flag = false;
                int field32Int = 0;
                boolean field18Flag = false;
                boolean field28Flag = false;
                int field15Int = 0;
                String field2Text = null;
                String field3Text = null;
                String field4Text = null;
                String field5Text = null;
                String field8Text = null;
                String field12Text = null;
                String field19Text = null;
                Boolean field21Flag = null;
                ArrayList field23List = null;
                String field24Text = null;
                String field27Text = null;
                int header = x_2.P(parcel);
                while (parcel.dataPosition() < header) {
                    final int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            field2Text = x_2.l(parcel, field);
                            break;
                        case 3:
                            field3Text = x_2.l(parcel, field);
                            break;
                        case 4:
                            field4Text = x_2.l(parcel, field);
                            break;
                        case 5:
                            field5Text = x_2.l(parcel, field);
                            break;
                        case 6:
                            field6Long = x_2.C(parcel, field);
                            break;
                        case 7:
                            field7Long = x_2.C(parcel, field);
                            break;
                        case 8:
                            field8Text = x_2.l(parcel, field);
                            break;
                        case 9:
                            controlLocalEventLogEnabled = x_2.x(parcel, field);
                            break;
                        case 10:
                            field10Flag = x_2.x(parcel, field);
                            break;
                        case 11:
                            // Replaces the Integer.MIN_VALUE default with the long from id 11.
                            control = x_2.C(parcel, field);
                            break;
                        case 12:
                            field12Text = x_2.l(parcel, field);
                            break;
                        case 13:
                            field13Long = x_2.C(parcel, field);
                            break;
                        case 14:
                            field14Long = x_2.C(parcel, field);
                            break;
                        case 15:
                            field15Int = x_2.B(parcel, field);
                            break;
                        case 16:
                            trapLocalEventLogEnabled = x_2.x(parcel, field);
                            break;
                        case 18:
                            field18Flag = x_2.x(parcel, field);
                            break;
                        case 19:
                            field19Text = x_2.l(parcel, field);
                            break;
                        case 21: {
                            // a zero-sized field stands for a null value
                            int size = x_2.D(parcel, field);
                            if (size == 0) {
                                field21Flag = null;
                                break;
                            }
                            // The value is stored as an int of width 4, and any non-zero int maps
                            // to true, so 2 gives true and 0 gives false; absence or size 0 leave
                            // null.
                            x_2.S(parcel, size, 4);
                            field21Flag = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            field22Long = x_2.C(parcel, field);
                            break;
                        case 23:
                            // Id 23 is a list read by x_2.n with no creator, as in case 20.
                            field23List = x_2.n(parcel, field);
                            break;
                        case 24:
                            field24Text = x_2.l(parcel, field);
                            break;
                        case 25:
                            trapPayloadFile = x_2.l(parcel, field);
                            break;
                        case 26:
                            controlPayloadFile = x_2.l(parcel, field);
                            break;
                        case 27:
                            field27Text = x_2.l(parcel, field);
                            break;
                        case 28:
                            field28Flag = x_2.x(parcel, field);
                            break;
                        case 29:
                            field29Long = x_2.C(parcel, field);
                            break;
                        case 30:
                            // Replaces the default of 100 when id 30 is present.
                            screenNumber = x_2.B(parcel, field);
                            break;
                        case 31:
                            trapLocalEventLogFile = x_2.l(parcel, field);
                            break;
                        case 32:
                            field32Int = x_2.B(parcel, field);
                            break;
                        case 34:
                            field34Long = x_2.C(parcel, field);
                            break;
                        default:
                            x_2.H(parcel, field);
                            break;
                    }
                }
                x_2.q(parcel, header);
                // Thirty arguments in id order. A new field needs both a branch above and an
                // argument at its matching position here.
                return new ExtendedConfig(field2Text, field3Text, field4Text, field5Text, field6Long, field7Long, field8Text, controlLocalEventLogEnabled, field10Flag, control, field12Text, field13Long, field14Long, field15Int, trapLocalEventLogEnabled, field18Flag, field19Text, field21Flag, field22Long, field23List, field24Text, trapPayloadFile, controlPayloadFile, field27Text, field28Flag, field29Long, screenNumber, trapLocalEventLogFile, field32Int, field34Long);
            }
        }
    }

    /**
     * Allocates an empty array of the type kind selects, using the same numbering as
     * createFromParcel, so the two switches must change together. A kind outside 0 to 28 gives
     * ExtendedConfig[] here as well. A negative size makes array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(final int size) {
        switch (kind) {
            case 0: {
                return new ResultList[size];
            }
            case 1: {
                return new SessionInfo[size];
            }
            case 2: {
                return new AccountParams[size];
            }
            case 3: {
                return new ServiceBinding[size];
            }
            case 4: {
                return new ConnectionFlags[size];
            }
            case 5: {
                return new ExtrasBundle[size];
            }
            case 6: {
                return new RequestConfig[size];
            }
            case 7: {
                return new ClientParams[size];
            }
            case 8: {
                return new ActionInfo[size];
            }
            case 9: {
                return new FeatureInfo[size];
            }
            case 10: {
                return new StateInfo[size];
            }
            case 11: {
                return new ToggleInfo[size];
            }
            case 12: {
                return new BindingInfo[size];
            }
            case 13: {
                return new StatusResult[size];
            }
            case 14: {
                return new LocationRequestInfo[size];
            }
            case 15: {
                return new PendingRequest[size];
            }
            case 16: {
                return new LocationUpdate[size];
            }
            case 17: {
                return new LocationSettings[size];
            }
            case 18: {
                return new SettingsResult[size];
            }
            case 19: {
                return new LocationRequest[size];
            }
            case 20: {
                return new LocationFilter[size];
            }
            case 21: {
                return new LocationPriority[size];
            }
            case 22: {
                return new LocationBatch[size];
            }
            case 23: {
                return new RequestDetails[size];
            }
            case 24: {
                return new BundleHolder[size];
            }
            case 25: {
                return new PayloadInfo[size];
            }
            case 26: {
                return new PayloadWrapper[size];
            }
            case 27: {
                return new TimedValue[size];
            }
            case 28: {
                return new OptionalValues[size];
            }
            // Mirrors the default branch of createFromParcel, so any unlisted kind allocates
            // ExtendedConfig arrays.
            default: {
                return new ExtendedConfig[size];
            }
        }
    }
}
