package com.talrodex.workingscalefree;

// The slide menu class: main only constructs it, and nothing in the app initializes it.
public class slidemenu {
}
