package com.common.privacypolicy;

import android.app.Activity;

/** The privacy policy screen the main menu opens. */
public class PrivacyPolicyActivity extends Activity {}
