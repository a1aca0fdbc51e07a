// Stand-in for the 7moor core SDK's server selection: no server, nothing to choose.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int Tencent_REQUEST = 1;

    public static void setRequestBasic(int type) {
    }
}
