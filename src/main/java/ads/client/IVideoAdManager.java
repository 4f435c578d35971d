/*
 * Remote control surface for a video ad manager. It covers playback (play, stop, mute, volume),
 * identity (app id, ad unit, custom data), listeners and callbacks, and queries such as aspect
 * ratio and available assets. Because it extends IInterface, an implementation can be reached
 * across a binder.
 */
package ads.client;

import android.os.IInterface;

import b6.IAdEventListener;
import b6.IPaidEventListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface IVideoAdManager extends IInterface {
    void play();

    void setAdListener(IAdEventListener eventListener);

    void setPaidEventListener(IPaidEventListener paidEventListener);

    void stop();

    boolean isMuted();

    void setAppId(String appId);

    float getAspectRatio();

    String getMediationAdapterClassName();

    void setAdUnit(String adUnit);

    void setMuted(boolean muted);

    /**
     * The activity arrives wrapped in an IObjectWrapper, like the metadata argument of loadUrl.
     */
    void showAd(IObjectWrapper activity, String adUrl);

    void setVolume(float volume);

    void setCallbacks(VideoCallbacks videoCallbacks);

    void loadUrl(String assetUri, IObjectWrapper metadata);

    void setPlaybackListener(VideoPlaybackListener playbackListener);

    void setCustomRendering(boolean enabled);

    void setCustomData(String customData);

    List getAvailableAssets();
}
