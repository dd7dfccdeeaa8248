/*
 * Receives the system picker's reply and a reactive result for the picker fragment; kind, set at
 * construction, chooses the accept branch. onActivityResult turns the returned content Uris into
 * file paths by querying their _data column. It then hands the paths to the host HomeActivity, raw
 * when hasPending is set and through toFileList otherwise, and dismisses the fragment. accept
 * either binds the folder adapter or takes the value as a Throwable.
 */
package picker;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sollevel.perfectcam.activities.HomeActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class PickerResultCallback implements ActivityResultCallback<ActivityResult>, Consumer {
    public final int kind;
    public final ImagePickerFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {
        ImagePickerFragment fragment = this.fragment;
        // Any other result code is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // pickMode, set before launch, decides how the reply is read. Any value other
            // than "SINGLE" or "MULTI" is ignored.
            if (fragment.pickMode.equals("SINGLE")) {
                // A null data Intent leaves everything unchanged and the fragment open.
                Intent intent = result.getData();
                if (intent != null) {
                    ArrayList picArray = new ArrayList();
                    if (intent.getData() != null) {
                        Uri data = intent.getData();
                        String[] strArr = {"_data"};
                        Cursor query = fragment.activity.getContentResolver().query(data, strArr, (String) null, (String[]) null, (String) null);
                        // str stays null when the resolver returns no cursor, and then nothing is
                        // added; the empty list is still delivered and the fragment dismissed.
                        String str = null;
                        if (query != null) {
                            int columnIndexOrThrow = query.getColumnIndexOrThrow(strArr[0]);
                            // Only the first row is read, giving one path for a SINGLE pick.
                            query.moveToFirst();
                            String path = query.getString(columnIndexOrThrow);
                            query.close();
                            str = path;
                        }
                        if (str != null) {
                            picArray.add(str);
                        }
                    }
                    // No minCount check is made here, unlike on the Done button, so any count,
                    // zero included, goes to the host.
                    if (fragment.hasPending) {
                        ((HomeActivity) fragment.host).onPicturesPicked(picArray);
                    } else {
                        ArrayList fileList = fragment.toFileList(picArray);
                        ((HomeActivity) fragment.host).proceedWithSelection(fileList);
                    }
                    fragment.dismiss();
                }
            } else if (fragment.pickMode.equals("MULTI")) {
                Intent intent2 = result.getData();
                if (intent2 != null) {
                    ArrayList arrayList = new ArrayList();
                    // A single pick may come as the data Uri with no clip data.
                    if (intent2.getClipData() != null) {
                        int itemCount = intent2.getClipData().getItemCount();
                        // At most 15 clip items are queried; with 20 picked, items 0 to 14 are
                        // read and the other 5 are dropped.
                        int min = Math.min(itemCount, 15);
                        for (int i3 = 0; i3 < min; i3++) {
                            Uri uri = intent2.getClipData().getItemAt(i3).getUri();
                            ArrayList arrayList2 = new ArrayList();
                            String[] strArr2 = {"_data"};
                            Cursor query2 = fragment.activity.getContentResolver().query(uri, strArr2, (String) null, (String[]) null, (String) null);
                            if (query2 != null) {
                                int columnIndexOrThrow2 = query2.getColumnIndexOrThrow(strArr2[0]);
                                // Every row of each cursor is added, so one Uri may add more than
                                // one path, or none when its cursor is empty.
                                while (query2.moveToNext()) {
                                    arrayList2.add(query2.getString(columnIndexOrThrow2));
                                }
                                query2.close();
                            }
                            arrayList.addAll(arrayList2);
                        }
                    } else if (intent2.getData() != null) {
                        Cursor query3 = fragment.activity.getContentResolver().query(intent2.getData(), new String[]{"_data"}, null, null, null);
                        if (query3 != null) {
                            int columnIndex = query3.getColumnIndexOrThrow("_data");
                            while (query3.moveToNext()) {
                                arrayList.add(query3.getString(columnIndex));
                            }
                            query3.close();
                        }
                    }
                    // Same delivery as the SINGLE branch: raw paths when hasPending is set,
                    // converted files otherwise, then dismiss.
                    if (fragment.hasPending) {
                        ((HomeActivity) fragment.host).onPicturesPicked(arrayList);
                    } else {
                        ArrayList fileList2 = fragment.toFileList(arrayList);
                        ((HomeActivity) fragment.host).proceedWithSelection(fileList2);
                    }
                    fragment.dismiss();
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                // The list itself is not read; its arrival only triggers the UI change below.
                ArrayList arrayList = (ArrayList) obj;
                ImagePickerFragment imagePickerFragment = this.fragment;
                // The progress bar and gallery tab are hidden before the folder
                // adapter is bound.
                imagePickerFragment.loadingBar.setVisibility(View.GONE);
                imagePickerFragment.galleryTab.setVisibility(View.GONE);
                imagePickerFragment.folderList.setAdapter(imagePickerFragment.folderAdapter);
                return;
            default:
                // Every kind other than 2 casts the value to Throwable and returns, so a value
                // that is not a Throwable throws ClassCastException.
                Throwable th = (Throwable) obj;
                return;
        }
    }

    public PickerResultCallback(ImagePickerFragment imagePickerFragment, int i) {
        this.kind = i;
        this.fragment = imagePickerFragment;
    }
}
