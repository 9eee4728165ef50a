/*
 * Tests the request layer against the local server, which each test starts itself. The first test
 * uploads a small PNG through OssUploader, creates a segmentation task on the returned resource
 * id, reads the task back and checks the downloaded mask. The second test checks that a task
 * refused by the server reaches the caller as an exception. The third test runs CutoutSdk's
 * cutoutFlow on a picture file and checks which part it keeps.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.net.Uri;
import app.ai.model.CutoutTaskResult;
import app.api.TaskApiClient;
import com.pelnemex.common.oss.data.BatchResultData;
import com.pelnemex.common.oss.data.FileData;
import com.pelnemex.common.oss.data.ResultData;
import com.pelnemex.common.oss.upload.OssUploader;
import cutout.CutoutSdk;
import cutout2.CutoutResult;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import javax.imageio.ImageIO;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import network.WXNetworkException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The request layer alone, without the app and its interceptors.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LocalServerTaskTest {
    @Test
    public void segmentationTaskReturnsMaskOfUploadedImage() throws Exception {
        LocalServer.start();
        // A new TYPE_INT_RGB image starts all black, so only pixel (0,0) is white. The mask checks
        // below expect white there and black at (3,1).
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // One file, sent as a single request with multipart upload off. start returns one
        // BatchResultData per file, hence get(0).
        List<BatchResultData> uploaded = OssUploader.getDataBuilder(Collections.singletonList(new FileData("a.png", ".png", png.toByteArray())))
                .setGatewayServicePath("/app/drararix").enableMultipartUpload(false).build().start(RuntimeEnvironment.getApplication());
        // A null error means the upload went through. Its first ResultData carries the resource id
        // that the task is created from.
        assertNull(uploaded.get(0).getError());
        ResultData upload = uploaded.get(0).getResultData().get(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_resource_id", upload.getResourceId());

        TaskApiClient api = new TaskApiClient();
        // The task is created, then read back by the id that its creation returns. Both calls hand
        // back their results directly.
        CutoutTaskResult result = api.getSegmentationTask(api.querySegmentation(params, false).getTaskId(), false);

        assertEquals(1, result.getState());
        // The & 0xFFFFFF drops the alpha byte, so only the colour is compared.
        BufferedImage mask = ImageIO.read(new URL(result.getMaskFileUrl()));
        assertEquals(4, mask.getWidth());
        assertEquals(0xFFFFFF, mask.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0, mask.getRGB(3, 1) & 0xFFFFFF);
    }

    @Test
    public void refusedTaskComesBackAsNetworkExceptionWithServerStatus() throws Exception {
        LocalServer.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_resource_id", "never-uploaded");
        // The resource id was never uploaded, so the server refuses the task. Its status, 400,
        // comes back as the exception's error code.
        WXNetworkException e = assertThrows(WXNetworkException.class, () -> new TaskApiClient().querySegmentation(params, true));
        assertEquals(400, e.getErrorCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cutoutFlowKeepsThePartTheServerMaskKeeps() throws Exception {
        LocalServer.start();
        BufferedImage image = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        // Only the left 8x8 half of the 16x8 picture is white; the right half stays black.
        for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) image.setRGB(x, y, 0xFFFFFF);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(image, "png", file);

        // runBlocking waits for the first value the flow emits. From Java, FlowKt.first is called
        // directly with the coroutine's continuation c.
        CutoutResult result = (CutoutResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(
                CutoutSdk.Companion.getInstance().cutoutFlow(RuntimeEnvironment.getApplication(), Uri.fromFile(file), null, null, false, false), c));

        // The cut-out rectangle is exactly the white half. Its last pixel, (7,7), must come out
        // opaque white.
        assertEquals(new Rect(0, 0, 8, 8), result.getCutoutRect());
        assertEquals(0xFFFFFFFF, result.getCutoutBitmap().getPixel(7, 7));
    }
}
