/*
 * Declares one native method that reports the server port, implemented outside Java.
 */
package com.fenvito;

public  class Proxy {

  public static native int getServerPort();

}
