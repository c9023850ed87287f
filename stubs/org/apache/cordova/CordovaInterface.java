// Stand-in for Apache Cordova's CordovaInterface: only the members that admob.java and the start call.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
  Activity getActivity();
}
