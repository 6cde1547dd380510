// Stand-in for rtk-core's configuration under its obfuscated name b.f.a.b.a_2 (Realtek rtk-core, not
// served), with its builder b_2 as MyApplication builds it: a(boolean) debug output on, b(boolean)
// printing on, a(String) log tag, a(int) lowest log priority, a() build.
package b.f.a.b;

public final class a_2 {
    final boolean debugEnabled;
    final boolean printLog;
    final String logTag;
    final int logLevel;

    private a_2(b_2 builder) {
        debugEnabled = builder.debugEnabled;
        printLog = builder.printLog;
        logTag = builder.logTag;
        logLevel = builder.logLevel;
    }

    public static final class b_2 {
        private boolean debugEnabled;
        private boolean printLog = true;
        private String logTag = "DebugLog";
        private int logLevel = android.util.Log.VERBOSE;

        public b_2 a(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public b_2 b(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        public b_2 a(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public b_2 a(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
