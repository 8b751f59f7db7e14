package app.screens;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SpeedTestTask extends w4.g_2 implements B4.c_2 {
    public Object scope;

    @Override
    public final u4.g_2 create(Object coroutineScope, u4.g_2 continuation) {
        SpeedTestTask speedTestTask = new SpeedTestTask(2, continuation);
        speedTestTask.scope = coroutineScope;
        return speedTestTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z3.g_2.O(obj);
        R5.y_2 coroutineScope = (R5.y_2) this.scope;
        long totalBytes = 0;
        try {
            URLConnection connection = new URL("https://speed.cloudflare.com/__down?during=download&bytes=242000000").openConnection();
            int connectionTimeoutMs = 3000;
            connection.setConnectTimeout(connectionTimeoutMs);
            connection.setReadTimeout(3000);
            // The deadline is set before getInputStream connects, so connection time counts
            // against the 3 seconds.
            long deadline = System.currentTimeMillis() + 3000;
            InputStream inputStream = connection.getInputStream();
            try {
                byte[] buffer = new byte[4096];
                int read = inputStream.read(buffer);
                // The deadline is checked only between reads, so a blocked read can run up to the
                // 3000 ms read timeout past it. The divisor stays 3 even when the stream ends
                // early: 3,000,000 bytes in one second gives 1,000,000.
                while (read != -1 && System.currentTimeMillis() < deadline) {
                    totalBytes += read;
                    read = inputStream.read(buffer);
                }
            } catch (Throwable th) {
                d3.f_2.m(inputStream, th);
                throw th;
            }
            d3.f_2.m(inputStream, null);
        } catch (Throwable th) {
            z3.g_2.h(th);
        }
        // bytes per second over the 3 second window
        return new Long(totalBytes / 3);
    }

    @Override
    public final Object k(Object coroutineScope, Object completion) {
        return ((SpeedTestTask) create((R5.y_2) coroutineScope, (u4.g_2) completion)).invokeSuspend(q4.o_2.a);
    }

    public SpeedTestTask(int i, u4.g_2 continuation) {
        super(i, continuation);
    }
}
