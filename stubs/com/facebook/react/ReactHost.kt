// Stand-in for React Native's ReactHost: the host of the app's React instance.
package com.facebook.react

interface ReactHost
