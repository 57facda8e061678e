// Stand-in for the game engine's activity, which the resident notification opens; the engine
// itself is not rebuilt.
package org.cocos2dx.javascript

import android.app.Activity

class AppActivity : Activity()
