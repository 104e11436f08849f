// A small replacement for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), written for this build: holds the design width.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** The width, in dp, the layouts were designed for (375 unless the app sets another). */
    private int designWidthInDp = 375;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }
}
