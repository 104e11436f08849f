// A small replacement for ColorPicker's ColorObserver (top.defaults.colorpicker), written for this build.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
