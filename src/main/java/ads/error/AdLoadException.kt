/*
 * Reports a failed ad load of a given type from a network, keeping the numeric code readable by
 * callers.
 */
package ads.error

class AdLoadException(network: String, type: String, val code: Int, message: String?) :
    AdException(buildMessage(network, type, code, message)) {

    companion object {
        /**
         * A null message drops the message part entirely; otherwise the message sits in
         * parentheses after the code, as in "{code: 2, message: (timeout)}".
         */
        fun buildMessage(network: String, type: String,  code: Int, message: String?): String {
            return StringBuilder()
                .append("Tried load ").append(type).append(" ad from ")
                .append(network).append(" but could not be done, was receipt {code: ")
                .append(code).append(if (message==null) "" else ", message: (${message})").append("} with error.")
                .toString()
        }
    }
}
