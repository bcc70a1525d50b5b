package com.cyledex.lamemp3library;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02002c;
    }
    public static final class string {
        public static final int app_name=0x7f060037;
    }
    public static final class style {
        /** 
            Base application theme.
         */
        public static final int AppBaseTheme=0x7f07001a;
        /** 
       Application theme.
         */
        public static final int AppTheme=0x7f07001b;
    }
}
