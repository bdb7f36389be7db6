// Stands in for Expo's wrapper that keeps an absent field apart from one set to null.
package expo.modules.kotlin.types

class ValueOrUndefined<T>
