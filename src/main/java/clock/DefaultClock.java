package clock;

import time.Clock;

/** The system clock. */
public class DefaultClock implements Clock {}
