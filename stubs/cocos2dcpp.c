/* Stand-in for the game's native library cocos2dcpp (the cocos2d-x engine and the game's C++ code),
 * which is not rebuilt here: the build compiles this file into an empty libcocos2dcpp.so, so that
 * feiji's System.loadLibrary("cocos2dcpp") finds it. */
