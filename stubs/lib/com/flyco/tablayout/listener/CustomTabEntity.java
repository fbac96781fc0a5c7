/* Stand-in for FlycoTabLayout's CustomTabEntity: one tab of CommonTabLayout, its title and its two icons (drawable ids). */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
