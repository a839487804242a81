/*
 * Maps an action index, fixed at construction, to what a tap does. Most indices open an address
 * through an ACTION_VIEW intent, decoding it with StringDecoder at click time. Index 3 delegates
 * to the Launcher singleton. Indices 6 and 7 may append an item to the host's container. In the
 * URI branches, any exception is printed and swallowed, so a failed launch leaves the screen
 * unchanged. The host supplies the context, container, condition and item factory.
 */
package app.ui.panel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import codec.StringDecoder;
import com.lwsipl.visionarylauncher2.Launcher;

/**
 * Click handler for panel entries; the action index selects what a click does.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 10 each have a case, and any other value, including a negative one, falls to
     * the default branch.
     */
    public final int action;
    public final MenuHost host;

    public ActionClickListener(MenuHost host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MenuHost host = this.host;
        switch (i) {
            case 0:
                try {
                    // The address is decoded on every click rather than cached, so a decode
                    // failure is caught by the same handler as a launch failure.
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 1:
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 2:
                // Index 2 returns without any effect.
                return;
            case 3:
                Launcher launcher = Launcher.instance;
                // Unlike the URI branches, this call sits outside any try, so an exception from it
                // propagates to the view's click dispatch.
                launcher.performMenuAction();
                return;
            case 4:
                try {
                    Launcher launcher2 = Launcher.instance;
                    // The URL is read from the launcher each time and decoded here, so changing
                    // primaryUrl changes where this entry leads without touching this class.
                    String launcherUrl = launcher2.primaryUrl;
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(launcherUrl))));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 5:
                try {
                    Launcher launcher3 = Launcher.instance;
                    String launcherUrl2 = launcher3.secondaryUrl;
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(launcherUrl2))));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 6:
                // An item is added only when the condition reports met, otherwise the tap is
                // ignored, and the cast requires the host's container to be a LinearLayout.
                if (host.condition.isMet()) {
                    ((LinearLayout) host.container).addView(host.createItem());
                    return;
                }
                return;
            case 7:
                // Same behavior as index 6.
                if (host.condition.isMet()) {
                    ((LinearLayout) host.container).addView(host.createItem());
                    return;
                }
                return;
            case 8:
                // Leaving the switch ends the method, so index 8 also has no effect.
                break;
            case 9:
                try {
                    // Cases 9 and 10 decode the identical string, so both entries open one
                    // address.
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 10:
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
            default:
                try {
                    // Reached by any index without its own case, for example 11 or -1.
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("pUqpgZwLSry+gv7lPlTy++wkn4cb82Xysk7QpDWlwuosyqwa2YPbtLkI0/WzdSLmXA0UkGzT6ifMHYmrSdHtfBDobUrOnqd+dD6lYApM3hzP5wd6It7WkohYmeHNLeTUFjAJRwJfBwjkVjaLnLhuhYHiDI93u5PYac2XfNv+SMo="))));
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
