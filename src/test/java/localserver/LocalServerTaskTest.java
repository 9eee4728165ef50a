package localserver;

import static org.junit.Assert.assertEquals;

import app.ai.model.CutoutTaskResult;
import app.api.TaskApiClient;
import app.http.HttpClient;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.HashMap;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalServerTaskTest {
    @Test
    public void segmentationTaskReturnsMaskOfUploadedImage() throws Exception {
        LocalServer.start();
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String upload = new HttpClient.Request("PUT").url("https://oss.example/uploads/a.png")
                .setBody(RequestBody.create(png.toByteArray(), MediaType.get("image/png"))).build().execute().body().string();
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_resource_id", upload.replaceAll(".*\"resource_id\":\"([^\"]+)\".*", "$1"));

        TaskApiClient api = new TaskApiClient();
        CutoutTaskResult result = api.getSegmentationTask(api.querySegmentation(params, false).getTaskId(), false);

        assertEquals(1, result.getState());
        BufferedImage mask = ImageIO.read(new URL(result.getMaskFileUrl()));
        assertEquals(4, mask.getWidth());
        assertEquals(0xFFFFFF, mask.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0, mask.getRGB(3, 1) & 0xFFFFFF);
    }
}
