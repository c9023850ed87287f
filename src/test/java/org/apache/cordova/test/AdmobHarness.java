/*
 * Gives each test a fresh Robolectric activity and a fresh admob whose cordova field returns that
 * activity. Tests drive execute through call, which records every answer as one string in answers.
 * describe flattens a result to its id, status, message and keep flag, and logged reads back what
 * the SDK stubs wrote under a log tag.
 */
package org.apache.cordova.test;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Does Cordova's part: an activity, a new admob whose cordova answers it, and the answers sent back. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdmobHarness {
  protected final List<String> answers = new ArrayList<>();
  protected Activity activity;
  protected admob plugin;

  @Before
  public void createPlugin() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    plugin = new admob();
    // A lambda is enough here because the CordovaInterface stub's only method is getActivity.
    plugin.cordova = () -> activity;
  }

  /** An answer as JavaScript gets it: "<callbackId> <OK|ERROR> <message>", and " keep" while it stays open. */
  static String describe(String callbackId, PluginResult result) {
    // trim drops the trailing space when the message is empty, so an OK with no message reads
    // "initialize OK".
    return (callbackId + " " + result.getStatus() + " " + result.getMessage()).trim()
        + (result.getKeepCallback() ? " keep" : "");
  }

  /** Calls an action with its JSON arguments; its answers are recorded under the action's name. */
  protected void call(String action, String args) throws JSONException {
    CallbackContext callbackContext = new CallbackContext(action,
        (result, callbackId) -> answers.add(describe(callbackId, result)));
    // The test fails if execute returns false, so even the unknown action in AdmobTest must return
    // true and answer through its callback.
    assertTrue(plugin.execute(action, new JSONArray(args), callbackContext));
  }

  protected static List<String> logged(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }
}
