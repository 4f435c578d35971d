/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a safe parcelable, handed on to play-services-basement's. */
package u5;

public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
