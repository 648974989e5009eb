/*
 * Holds only a public SharedPreferences reference and has no methods.
 */
package com.ralledor.comiforge.data.repository

import com.ralledor.comiforge.data.preferences.SharedPreferences

class SplashScreenRepository constructor(
    val sharedPreferences: SharedPreferences
) {

}
