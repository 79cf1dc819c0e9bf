// Stand-in for the uni-app runtime's entry screen, the app's launcher, which no registry serves.
package io.dcloud

import android.app.Activity

/**
 * This class is empty here, whereas the runtime's entry screen starts the app.
 */
open class PandoraEntry : Activity()
