// Stand-in for the 7moor core SDK's server selection: no server; records the chosen one (getRequestBasic()).
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int Tencent_REQUEST = 1;

    private static volatile int requestBasic;

    public static void setRequestBasic(int type) {
        requestBasic = type;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}
