// Stands in for top.defaults.colorpicker's ColorObserver (not served by the registry): told of
// each colour the picker takes.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
