// Stand-in for React Native's bridge Promise: a JavaScript promise.
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)
}
