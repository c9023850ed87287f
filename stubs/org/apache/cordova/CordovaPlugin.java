// Stand-in for Apache Cordova's CordovaPlugin: only the members that admob.java and the start call.
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
  public CordovaInterface cordova;

  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    return false;
  }

  public void onPause(boolean multitasking) { }

  public void onResume(boolean multitasking) { }
}
