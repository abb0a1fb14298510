// Stand-in for the device's GL binding (a device is not rebuilt), on the test class path only:
// EGL10's static init builds one, and android-all's native init cannot run under Robolectric.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
