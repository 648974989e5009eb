package com.ralledor.comiforge.data.model.general

/** The app settings that come with the masterdata response. */
class ConfigResponse {
    var code: Int = 0
    var pgtFreeMsgCount: Int = 0
    var pgtQuestionCount: Int = 0
    var pgtVersionCode: Int = 0
    var pgtFreeImageCountPerDay: Int = 0
    var pgtImageCount: Int = 0
    var gptIapPackages: List<String>? = null
}
