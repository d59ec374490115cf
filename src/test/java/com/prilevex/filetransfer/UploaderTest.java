/*
 * Runs the uploaders against a local HTTP server and checks what reaches the server and what
 * reaches the listener. The /upload handler stores the request's Content-Type and body, then
 * answers with replyCode and replyBody. A test may change these before it starts an upload. run
 * collects the listener's progress, result and failure into fields, and the assertions read those
 * fields as soon as start returns.
 */
package com.prilevex.filetransfer;

import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploaderTest {
    private HttpServer server;
    private String url;
    private byte[] receivedBody;
    private String receivedType;
    private int replyCode = 200;
    private String replyBody = "{\"autoID\":7,\"advertisingType\":1,\"advertisingURL\":\"a.png\"}";

    private final ArrayList<Double> progress = new ArrayList<>();
    private Object success;
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            receivedType = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // The whole body is read before replying, so receivedBody holds everything the
            // uploader sent.
            in.transferTo(body);
            receivedBody = body.toByteArray();
            byte[] reply = replyBody.getBytes("UTF-8");
            // The exact reply length is sent as the Content-Length.
            exchange.sendResponseHeaders(replyCode, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void run(Uploader uploader) throws Exception {
        uploader.setListener(new UploadTaskListener() {
            public void onStart() { }
            public void onSuccess(Object returnData) { success = returnData; }
            public void onFail(Exception exception) { failure = exception; }
            public void onProgress(double p) { progress.add(p); }
        });
        uploader.start();
    }

    /**
     * Each file gets its own temporary directory, so its name, and with it its extension, is
     * exactly the one given.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(Files.createTempDirectory("up").toFile(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void singleFileIsTheBodyAndTheReplyIsDecoded() throws Exception {
        // The test expects more than one progress report for these 200000 bytes, with the last one
        // at 1.0.
        byte[] bytes = new byte[200000];
        Arrays.fill(bytes, (byte) 7);
        // The upper-case PNG extension still gives the image/png type checked below. The JSON
        // reply is decoded into the advertising class's fields.
        run(new SingleFileUploader(TInspTynzzAdvertisingSM.class, 5000, true, url, file("photo.PNG", bytes)));
        assertNull(failure);
        assertArrayEquals(bytes, receivedBody);
        assertEquals("image/png", receivedType);
        assertEquals(1.0, progress.get(progress.size() - 1), 0.0);
        assertTrue(progress.size() > 1);
        assertEquals("a.png", ((TInspTynzzAdvertisingSM) success).advertisingURL);
    }

    @Test
    public void multipartSendsFilesThenFields() throws Exception {
        replyBody = "ok";
        File file = file("notes.txt", "hello".getBytes("UTF-8"));
        // Fields are given as title then attachment, yet the expected body has the file part first
        // and the plain field after it.
        MultipartUploader uploader = new MultipartUploader(String.class, 5000, true, url, new String[]{"title", "attachment"}, new Object[]{"summer", file});
        run(uploader);
        assertEquals("ok", success);
        // The boundary is everything after boundary= in the header, which starts 9 characters past
        // the match.
        String boundary = receivedType.substring(receivedType.indexOf("boundary=") + 9);
        assertTrue(receivedType.startsWith("multipart/form-data"));
        // Each part opens with -- and the boundary, and the file part carries its filename and a
        // text/plain type taken from the .txt extension. The body ends with the boundary followed
        // by --.
        assertEquals("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"attachment\"; filename=\"notes.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nhello\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"title\"\r\n\r\nsummer\r\n"
                + "--" + boundary + "--\r\n", new String(receivedBody, "UTF-8"));
    }

    @Test
    public void aFailedStatusReachesOnFailWithTheReplyBody() throws Exception {
        replyCode = 500;
        replyBody = "disk full";
        SingleFileUploader uploader = new SingleFileUploader(String.class, 5000, true, url, file("a.bin", new byte[10]));
        // The 500 status goes to onFail, and success stays null.
        run(uploader);
        assertNotNull(failure);
        assertNull(success);
        // The uploader keeps the status code, and it keeps the reply text as the error message.
        assertEquals(500, uploader.getHttpCode());
        assertEquals("disk full", uploader.getErrorMessage());
    }
}
