// Stand-in for React Native's ReactApplicationContext: the application's ReactContext.
package com.facebook.react.bridge

import android.content.Context

class ReactApplicationContext(base: Context) : ReactContext(base)
