package com.google.android.gms.internal;

/** Stand-in for a Play-services internal type: empty, so that ImageManager's field compiles. */
public class kb {
}
