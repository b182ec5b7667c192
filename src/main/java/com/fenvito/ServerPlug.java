/*
 * Handles two Cordova actions: "start" launches the native FenviToProxy program through HXCPP, and
 * "getPort" asks the native side for its server port.
 */
package com.fenvito;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.haxe.HXCPP;
import org.json.JSONArray;
import org.json.JSONException;

public class ServerPlug extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        boolean res = true;
        if (action.equals("start"))
        {
            HXCPP.run("FenviToProxy");
            callbackContext.success();
        }else if (action.equals("getPort")){
            // The port is read and returned on the UI thread, so the answer arrives after execute
            // has already returned true.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int port = Proxy.getServerPort();
                    callbackContext.success(port);
                }
            });

        }
        else {
            // Cordova treats false as an unrecognized action.
            res = false;
        }
        return res;
    }
}
