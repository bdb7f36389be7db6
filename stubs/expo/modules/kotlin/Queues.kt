// Stand-in for Expo's Queues: the queue a module function runs on.
package expo.modules.kotlin

enum class Queues { MAIN }
