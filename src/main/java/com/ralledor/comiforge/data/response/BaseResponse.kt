/*
 * Wraps an API reply: code and message give the outcome, data holds the typed payload, and the
 * other fields carry extra counters and globalData.
 */
package com.ralledor.comiforge.data.response

import com.ralledor.comiforge.data.model.general.GlobalData

/**
 * code defaults to 0, the value success uses, so a reply without a code reads as success.
 */
data class BaseResponse<ResultType>(
    var code: Int = 0,
    var message: String? = null,
    var pgtVersionCode: Int = 0,
    var pgtQuestionCount: Int = 0,
    var pgtMd: String? = null,
    var pgtFreeMsgCount: Int = 0,
    var gptIapPackages: List<String>? = null,
    var pgtFreeMsgCountPerDay: Int = 0,
    var pgtAllowFreeMsgPerDay: Boolean = false,
    var pgtFreeImageCountPerDay: Int = 0,
    var pgtImageCount: Int = 0,
    var pgtFreeMsgResetAt: Long = 0,
    var globalData: GlobalData? = null,
    var data: ResultType? = null
) {
    companion object {
        /**
         * Sets code 0 and data, and leaves every other field at its default.
         */
        fun <ResultType> success(data: ResultType): BaseResponse<ResultType> {
            return BaseResponse(code = 0, data = data)
        }

        /**
         * Sets code 1 with the message and leaves data null.
         */
        fun <ResultType> error(message: String?): BaseResponse<ResultType> {
            return BaseResponse(code = 1, message = message)
        }
    }
}
