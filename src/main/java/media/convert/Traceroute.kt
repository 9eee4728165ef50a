/*
 * Approximates a traceroute by running the system ping once per TTL from 1 to 30 against the
 * resolved address and parsing each reply. A reply containing "From <ip>" is recorded as an
 * intermediate hop. A reply matching "from ...: icmp_seq=1 ttl=" means the target answered, which
 * ends the loop. A resolution, launch or empty-output failure returns just an error string,
 * dropping hops already gathered.
 */
package media.convert

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern

class Traceroute(val host: String) {

    fun trace(): String {
        // Shadows the property so later pings use the numeric address, avoiding a name lookup per
        // hop.
        var host = host
        try {
            val address = InetAddress.getByName(host)
            host = address.hostAddress
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return "Unknown host: $host"
        }
        val result = StringBuilder(256)
        for (i in 1..30) {
            val startTime = System.currentTimeMillis()
            val process: Process
            // -t sets the TTL to the hop number, so the packet expires at hop i; -n keeps
            // addresses numeric for the regexes below.
            val cmd = "ping -n -c 1 -t $i $host"
            try {
                process = Runtime.getRuntime().exec(cmd)
            } catch (e: IOException) {
                e.printStackTrace()
                return "Ping cmd error: ${e.message}"
            }
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val sb = StringBuilder()
            var line: String?
            try {
                // Lines are joined without separators, so the patterns below search one continuous
                // string.
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                process.waitFor()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            val endTime = System.currentTimeMillis()
            process.destroy()
            val echo = sb.toString()
            if (echo.isEmpty()) {
                return "Ping out is empty"
            }
            val routerRegex = "(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}"
            val routerPattern = Pattern.compile(routerRegex)
            val routerMatcher = routerPattern.matcher(echo)
            result.append(i).append(".")
            if (routerMatcher.find()) {
                // Half the wall time around the whole ping process, including process start-up;
                // for example, 40 ms elapsed gives 20ms.
                val time = (endTime - startTime) / 2
                var group = routerMatcher.group()
                val pos = group.indexOf('(')
                if (pos >= 0) {
                    group = group.substring(pos + 1)
                }
                result.append("\t").append(group).append("\t\t\t").append(time).append("ms\n")
            } else {
                val targetRegex = "(?<=from ).*(?=: icmp_seq=1 ttl=)"
                val targetPattern = Pattern.compile(targetRegex)
                val targetMatcher = targetPattern.matcher(echo)
                if (targetMatcher.find()) {
                    val addr = targetMatcher.group()
                    val timeRegex = "(?<=time=).*?ms"
                    val timePattern = Pattern.compile(timeRegex)
                    val timeMatcher = timePattern.matcher(echo)
                    if (timeMatcher.find()) {
                        val time = timeMatcher.group()
                        result.append("\t\t").append(addr).append("\t\t").append(time)
                    }
                    // Stops the loop once the target replies, so no further hops are probed; this
                    // last entry has no trailing newline.
                    break
                }
                result.append("\t\t * \t\n")
            }
        }
        return result.toString()
    }

}
