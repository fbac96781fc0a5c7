/* Stand-in for ZLoadingDialog's Z_TYPE: the spinner kinds this app names (all drawn as a plain ProgressBar). */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    SINGLE_CIRCLE
}
