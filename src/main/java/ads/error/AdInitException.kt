/*
 * Builds the message for an ad network that failed to initialise, from the network name, a numeric
 * code and an optional cause.
 */
package ads.error

class AdInitException(network: String, code: Int, cause: Exception?) :
    AdException(buildMessage(network, code, cause)) {

    companion object {
        /**
         * With network "net", code 3 and no cause this gives "Tried init net but could not be
         * done, was receipt {code: 3} with error."; a cause whose message is null is rendered
         * through its own toString.
         */
        fun buildMessage(network: String, code: Int, cause: Exception?): String {
            return StringBuilder()
                .append("Tried init ").append(network).append(" but could not be done, was receipt {code: ")
                .append(code).append(if (cause==null) "" else ", cause: ${cause.message ?: cause}").append("} with error.")
                .toString()
        }
    }
}
