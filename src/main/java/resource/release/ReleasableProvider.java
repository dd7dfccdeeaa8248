/*
 * Gives access to the ReleaseGuard of whichever object implements it.
 */
package resource.release;

public interface ReleasableProvider {
    ReleaseGuard getReleasable();
}
