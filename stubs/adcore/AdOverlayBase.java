// Stand-in for the Google Mobile Ads SDK overlay base class.
package adcore;

import android.content.Intent;
import android.os.Bundle;

import remote.RemoteObject;

public abstract class AdOverlayBase {
    public void onCreate(Bundle bundle) {}
    public void onAdEvent(RemoteObject wrapper) {}
    public boolean consumeBackPress() { return false; }
    public void onResume() {}
    public void onRestart() {}
    public void onStart() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {}
    public void onPostResume() {}
    public void onLeaveWindow() {}
    public void onBackPressed() {}
    public void onStop() {}
    public void onSaveInstanceState(Bundle bundle) {}
}
