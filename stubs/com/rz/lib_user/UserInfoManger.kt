// Stand-in for the user/VIP manager of the user library (com.rz.lib_user), whose account and billing
// services are not available: there is no signed-in user and nobody is VIP.
package com.rz.lib_user

object UserInfoManger {

    fun init() {}

    /** Unpaid: always false. */
    fun checkVip(): Boolean = false
}
