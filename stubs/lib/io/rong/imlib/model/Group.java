// Stand-in for the RongCloud IM kit: a group's info (id, name, portrait) as a group-info provider returns it.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private String id;
    private String name;
    private Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }
}
