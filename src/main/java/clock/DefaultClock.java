package clock;

import time.Clock;

public class DefaultClock implements Clock {}
