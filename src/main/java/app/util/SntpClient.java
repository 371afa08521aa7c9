/*
 * Asks a time server over UDP with one 48-byte SNTP request and works out how far the local clock
 * is off. requestTime writes the client header and transmit timestamp into a buffer, sends it to
 * port 123, receives the reply into the same buffer, checks it with checkResponseValid, then
 * computes round trip and offset and stores them in the fields. The getters report what the last
 * successful requestTime stored; before one succeeds they return 0, and a failed call leaves
 * earlier values in place.
 */
package app.util;

import android.os.SystemClock;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class SntpClient
{
    private static final int  MASK_15        = 0x0f;
    private static final int  MODE_MASK_4    = 0x04;
    private static final int  MODE_SERVER    = 5;
    /**
     * Seconds from the NTP era start in 1900 to the Unix epoch: (25550 + 17 leap days) × 86400 =
     * 2208988800, added when writing and subtracted when reading timestamps.
     */
    private static final long NTP_EPOCH_OFFSET_SECONDS = (70 * 365L + 70 / 4) * 86400L;
    private static final int  NTP_PORT       = 123;
    private static final int  PACKET_SIZE    = 48;
    private static final int  RESERVED       = 0;
    private static final int  LEAP_UNSYNCHRONIZED  = 3;
    private static final int  SHIFT_24       = 24;
    private static final int  SHIFT_32       = 32;
    private static final int  VERSION_3      = 3;
    private static final int  VERSION_3_ALT  = 3;
    private static final boolean DEBUG_ENABLED    = true;
    private static final int  FRACTION_BITS_16 = 16;
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;
    /**
     * Milliseconds to add to System.currentTimeMillis() to match the server, from the last
     * successful requestTime.
     */
    private long clockOffset;
    /**
     * Server-corrected wall time in ms at the moment the reply arrived; ntpTimeReference holds
     * elapsedRealtime at that same moment, so time elapsed since then can be added to it.
     */
    private long cachedNtpTime;
    private long ntpTimeReference;
    /**
     * Round trip in ms with the server's own processing time subtracted.
     */
    private long roundTripDelay;

    /**
     * Encodes Unix ms as a big-endian NTP timestamp: four bytes of seconds since 1900, then the
     * sub-second part scaled to 2^32, of which three bytes are written and the last is random.
     * Example: 1500 ms gives seconds offset + 1 and fraction 500 × 2^32 / 1000 = 0x80000000, so
     * 0x80 0x00 0x00 then a random byte. A time of 0 writes eight zero bytes.
     */
    private void writeTimestamp(byte[] buffer, int offset, long timeMillis)
    {
        if (timeMillis == 0L)
        {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        long epoch = NTP_EPOCH_OFFSET_SECONDS + (timeMillis / 1000L);
        final int pos1 = offset++;
        buffer[pos1] = (byte) (epoch >> 24);
        final int pos2 = offset++;
        buffer[pos2] = (byte) (epoch >> 16);
        final int pos3 = offset++;
        buffer[pos3] = (byte) (epoch >> 8);
        final int pos4 = offset++;
        buffer[pos4] = (byte) (epoch >> 0);
        long fraction = (timeMillis % 1000) * 4294967296L;
        fraction /= 1000;
        final int pos5 = offset++;
        buffer[pos5] = (byte) (fraction >> 24);
        final int pos6 = offset++;
        buffer[pos6] = (byte) (fraction >> 16);
        buffer[offset] = (byte) (fraction >> 8);
        buffer[offset + 1] = (byte) (Math.random() * 255.0);
    }

    /**
     * Throws SntpException for leap indicator 3, a mode other than 4 or 5, stratum 0 or above 15,
     * or a transmit timestamp that readTimestamp reported as 0; the mode and stratum messages end
     * with the offending value.
     */
    private static void checkResponseValid(byte leapIndicator,
            byte mode, int stratum, long transmitTimestamp)
            throws SntpException
    {
        if (leapIndicator == LEAP_UNSYNCHRONIZED)
        {
            throw new SntpException(StringDecryptKt
                    .decryptString(new byte[]{},
                            43));
        }
        if (mode != MODE_MASK_4 && mode != MODE_SERVER)
        {
            throw new SntpException(StringDecoder
                    .decode(new byte[]{}, 31)
                    + mode);
        }
        if (stratum == 0 || stratum > MASK_15)
        {
            throw new SntpException(
                    StringDecoder.decode(new byte[]{}, 151)
                            + stratum);
        }

        if (transmitTimestamp == 0L)
        {
            throw new SntpException(
                    StringDecoder.decode(new byte[]{}, 46));
        }
    }

    /**
     * Reads four bytes as an unsigned big-endian 32-bit value. Java bytes are signed, so each byte
     * with the top bit set is remapped into 128..255: 0xF0 arrives as -16, and (-16 & 0x7F) + 128
     * = 240; without this the sign would spill into the sum.
     */
    private long readUnsignedInt(byte[] buffer, int offset)
    {
        int byte0 = buffer[offset];
        int byte1 = buffer[(offset + 1)];
        int byte2 = buffer[(offset + 2)];
        int byte3 = buffer[(offset + 3)];

        if ((byte0 & 0x80) == 128) byte0 = (byte0 & 0x7F) + 128;
        if ((byte1 & 0x80) == 128) byte1 = (byte1 & 0x7F) + 128;
        if ((byte2 & 0x80) == 128) byte2 = (byte2 & 0x7F) + 128;
        if ((byte3 & 0x80) == 128) byte3 = (byte3 & 0x7F) + 128;
        return ((long) byte0 << 24) + ((long) byte1 << 16) + ((long) byte2 << 8) + byte3;
    }

    /**
     * Converts an NTP timestamp to Unix ms: seconds minus the 1900 offset, times 1000, plus the
     * fraction scaled down from 2^32, so fraction 0x80000000 adds 500. An all-zero timestamp
     * returns 0 so callers can treat it as absent.
     */
    private long readTimestamp(byte[] buffer, int offset)
    {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        if (seconds == 0L && fraction == 0L)
        {
            return 0L;
        }
        return (seconds - NTP_EPOCH_OFFSET_SECONDS) * 1000L + (fraction * 1000L) / 4294967296L;
    }

    public long getRoundTripDelay()
    {
        return roundTripDelay;
    }

    public long getNtpTime()
    {
        return cachedNtpTime;
    }

    public static class SntpException extends Exception
    {
        public SntpException(String message)
        {
            super(message);
        }
    }

    public boolean requestTime(String ntpServer, int timeoutMs)
    {
        DatagramSocket socket = null;
        try
        {
            // The host lookup is not bounded by timeoutMs; setSoTimeout only limits
            // socket.receive, and a value of 0 there waits indefinitely.
            InetAddress address = InetAddress.getByName(ntpServer);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMs);

            // The same buffer is used for the request and the response
            byte[] buffer = new byte[PACKET_SIZE];

            DatagramPacket requestPacket =
                    new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // LI = 0, version = 3, mode = 3 (client)
            buffer[0] = 27;

            // Wall time is read once at send; the reply time is then derived from elapsedRealtime,
            // which is monotonic, so a wall-clock change during the exchange cannot distort the
            // round trip.
            long requestTimeMs = System.currentTimeMillis();
            long requestWallClockMs = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET,
                    requestTimeMs);

            socket.send(requestPacket);

            DatagramPacket responsePacket =
                    new DatagramPacket(buffer, buffer.length);
            socket.receive(responsePacket);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTimeMs =
                    requestTimeMs + (responseTicks - requestWallClockMs);

            byte leapIndicator = (byte) ((buffer[0] >> 6) & 0x3);
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = buffer[1] & 0xff;
            // In the reply these offsets hold the origin (our transmit time echoed back), the
            // server's receive time and the server's transmit time.
            long originTimestamp = readTimestamp(buffer, 24);
            long receiveTimestamp = readTimestamp(buffer, 32);
            long transmitTimestamp = readTimestamp(buffer, 40);

            checkResponseValid(leapIndicator, mode, stratum, transmitTimestamp);

            // Round trip is local elapsed time minus time spent on the server; offset is ((receive
            // - origin) + (transmit - response)) / 2. Example: sent at 1000, reply 100 ms later so
            // response 1100, server received at 1540 and sent at 1550: round trip 100 - 10 = 90,
            // offset (540 + 450) / 2 = 495, cachedNtpTime 1595.
            long roundTripTimeMs = (responseTicks - requestWallClockMs) -
                    (transmitTimestamp - receiveTimestamp);
            long clockOffsetMs = ((receiveTimestamp
                    - originTimestamp) +
                    (transmitTimestamp - responseTimeMs)) / 2L;

            if (DEBUG_ENABLED)
            {
                LogUtils.logDebug(AdReporter.TAG,
                        StringDecoder.decode(new byte[]{}, 4)
                                + address.toString() +
                                StringDecoder.decode(new byte[]{},
                                    236)
                                + roundTripTimeMs);
                LogUtils.logDebug(AdReporter.TAG,
                        StringDecoder.decode(new byte[]{}, 245)
                                + roundTripTimeMs +
                                StringDecoder.decode(new byte[]{},
                                    184)
                                + clockOffsetMs +
                                StringDecryptKt
                                        .decryptString(new byte[]{},
                                            229));
            }

            // Fields are written only after validation passes, so any exception above leaves
            // earlier results untouched.
            this.clockOffset = clockOffsetMs;
            this.cachedNtpTime = responseTimeMs + clockOffsetMs;
            this.ntpTimeReference = responseTicks;
            this.roundTripDelay = roundTripTimeMs;
            return true;
        }
        catch (Exception exception)
        {
            // Every failure, including an unknown host, a receive timeout and a rejected reply,
            // lands here, is logged with the server name and exception message, and the method
            // then returns false.
            LogUtils.logDebug(AdReporter.TAG,
                    StringDecryptKt
                            .decryptString(new byte[]{},
                                    100)
                            + ntpServer
                            + StringDecryptKt
                            .decryptString(new byte[]{},
                                    62)
                            + exception.getMessage());
        }
        finally
        {
            // Closes the socket on every path once it has been created, including when an
            // exception was thrown.
            if (socket != null)
            {
                socket.close();
            }
        }
        return false;
    }

    /**
     * Only checks that the name resolves; no packet is sent, so true does not mean the server
     * answers NTP.
     */
    public boolean isHostReachable(String ntpServer)
    {
        try
        {
            return InetAddress.getByName(ntpServer) != null;
        }
        catch (UnknownHostException ignored)
        {
        }
        return false;
    }

    public long getNtpTimeReference()
    {
        return ntpTimeReference;
    }

    public long getClockOffset()
    {
        return clockOffset;
    }
}
