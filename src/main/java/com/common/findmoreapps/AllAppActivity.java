package com.common.findmoreapps;

import android.app.Activity;

/** The more-apps screen the main menu opens. */
public class AllAppActivity extends Activity {}
