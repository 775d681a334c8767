package com.ralnevan.app.infra

import app.imagepicker.AppStore
import app.network.ApiClient
import com.belnevel.common.bean.DuoDuoGSBaseResponse
import com.google.gson.Gson
import com.ralnevan.app.Harness
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.imageio.ImageIO
import stubs.server.VipForTests

/**
 * The stand-in server's rules, through the app's own ApiService and ApiClient. The
 * server knows the caller by the device's latest login where a call passes no accessToken.
 */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    private val api get() = ApiClient.instance.apiService

    @Before
    fun consented() {
        Harness.SERVER.port()
        // As the splash stores it: only then does the app send its device header.
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey)
    }

    private fun <T> ok(response: DuoDuoGSBaseResponse<T>): T? {
        assertEquals(response.message, "0", response.code)
        return response.data
    }

    private fun json(vararg pairs: Pair<String, Any?>) = Gson().toJson(mapOf(*pairs))

    /** An SMS login as the app makes it; the device's session is then this user's. */
    private suspend fun smsLogin(phone: String): String {
        ok(api.getLoginSms(phone))
        return ok(api.getLogin(phone, Harness.SERVER.smsCode(phone), 1))!!.token!!
    }

    @Test
    fun signInIssuesTokensThatNameTheUser() = runBlocking {
        val device = ok(api.activate("huawei", "any", null, 1))!!
        assertEquals(2, device.attribution)
        assertEquals(device.deviceNo, ok(api.activate("common", "any", null, 1))!!.deviceNo)
        val visitor = ok(api.deviceLogin("device-6", 1))!!
        assertEquals(visitor.userId, ok(api.deviceLogin("device-6", 1))!!.userId)
        ok(api.activateAccess(json("mobileModel" to "Robolectric", "position" to "")))

        val phone = "13906000001"
        ok(api.getLoginSms(phone))
        val code = Harness.SERVER.smsCode(phone)
        val token = ok(api.getLogin(phone, code, 1))!!.token!!
        assertEquals("200400", api.getLogin(phone, code, 1).code)
        val user = ok(api.userInfo(token))!!
        assertEquals(phone, user.mobile)
        assertNotEquals(visitor.userId, user.userId)
        assertEquals("200001", api.userInfo("no-such-token").code)

        val weChat = ok(api.wxLogin("wx-6", null, "微信六", null))!!
        assertTrue(weChat.newCustomer)
        val again = ok(api.wxLogin("wx-6", null, null, null))!!
        assertFalse(again.newCustomer)
        assertEquals(ok(api.userInfo(weChat.token))!!.userId, ok(api.userInfo(again.token))!!.userId)

        assertEquals(user.userId!!.toLong(), ok(api.cancelLogin(token, "2026031707")))
        assertEquals("200001", api.userInfo(token).code)
    }

    @Test
    fun aMakeChecksTheMaterialAndVipThenFinishesFromTheUpload() = runBlocking {
        val phone = "13906000002"
        val token = smsLogin(phone)
        val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val upload = ok(api.uploadFile(MultipartBody.Part.createFormData("file", "me.jpg", picture.toRequestBody("image/jpeg".toMediaType()))))!!
        assertArrayEquals(picture, URL(upload["url"]).readBytes())

        assertEquals("200303", api.makeV1(upload["url"], 1008, 102, 0).code)
        assertEquals("200304", api.makeV1(upload["url"], 1001, 101, 0).code)
        VipForTests.grant(Harness.SERVER, phone, 30)
        val task = ok(api.makeV1(upload["url"], 1001, 101, 0))!!.id!!
        assertEquals("1分钟", ok(api.getMakeTime(task)))
        val spent = ok(api.getPointRecordList(2))!!.single()
        assertEquals(1001L, spent.materialId)
        assertEquals(20 - spent.amount!!.toInt(), ok(api.userInfo(token))!!.pointBalance)

        var polls = 0
        while (ok(api.getCustomerWorkList(1, null, listOf(task)))!!.single().status == 0) assertTrue(++polls < 5)
        val work = ok(api.getCustomerWorkList(1, 1, listOf(task)))!!.single()
        val result = ImageIO.read(URL(work.linkUrl).openStream())
        assertEquals(200 * result.height, 300 * result.width)
        assertTrue(ok(api.getCustomerWorkList(2, null, null))!!.isEmpty())
    }

    @Test
    fun messagesPageAndOpeningOneMarksItRead() = runBlocking {
        val token = smsLogin("13906000003")
        val page = ok(api.messageList(1, 1))!!
        assertEquals(2L, page.total)
        val second = ok(api.messageList(2, 1))!!.list!!.single()
        assertNotEquals(page.list!!.single().id, second.id)
        for (message in listOf(page.list!!.single(), second)) {
            assertTrue(ok(api.userInfo(token))!!.hasUnreadMessage!!)
            assertEquals(1, ok(api.messageDetail(message.id))!!.read)
        }
        assertFalse(ok(api.userInfo(token))!!.hasUnreadMessage!!)
        assertEquals("200404", api.messageDetail(-1).code)
    }

    @Test
    fun contentFollowsTheQuery() = runBlocking {
        val prices = ok(api.serviceDictData(json("dictType" to "point_price")))!!
        assertEquals(listOf("point_price"), prices.map { it.dictType }.distinct())
        val update = ok(api.versionUpdate(1))!!
        assertEquals("1", update.iteratedVersionNo)
        assertTrue(URL(update.downloadLink).readBytes().isNotEmpty())
        assertNull(ok(api.versionUpdate(update.updateVersionNo.toInt())))

        assertEquals(4, ok(api.discoverBannerList())!!.size)
        assertTrue(ok(api.discoverPopList())!!.all { it.materialConfigId != null })
        val hot = ok(api.hotConfigList(2))!!
        assertEquals(hot.total!! - 4, hot.list!!.size.toLong())
        assertTrue(ok(api.templateListWithMaterials(2))!!.all { it.type == 2L })
        assertEquals("200404", api.templateDetail(null, 999, 1, 1, null).code)
    }

    @Test
    fun ordersAndSigningsStayUnpaid() = runBlocking {
        val phone = "13906000004"
        val token = smsLogin(phone)
        assertTrue(ok(api.vipConfigList(token, null))!!.any { it.isFirstOnly == 1 })
        assertEquals(3, ok(api.vipList(null))!!.size)
        assertEquals(listOf(3L, 4L), ok(api.vipPayTypeList(1))!!.map { it.payTypeId })
        assertEquals(3, ok(api.payConfigList(json("vipConfId" to 2)))!!.size)
        val order = ok(api.createOrderAmount(1, null, null, 1, 2))!!
        assertEquals("0", ok(api.payStatus(json("orderId" to order.orderId))))
        val points = ok(api.createOrderAmount(1, 4, null, null, null))!!
        assertEquals("0", ok(api.payStatus(json("orderId" to points.orderId))))

        ok(api.alipaySignPay(4, 4, 1))
        val signing = ok(api.getSignRecordList())!!.single()
        assertEquals(0, signing.signStatus)
        assertFalse(ok(api.checkSigning())!!.isSigning)
        ok(api.cancelSign(signing.id))
        assertEquals(2, ok(api.getSignRecordList())!!.single().signStatus)

        val bank = ok(api.getCardList())!!.first()
        val apply = ok(api.signApply(bank.id, 3, "张三", "110101199001011234", 1))!!
        assertEquals(0, ok(api.signOrderQuery(apply.orderNum))!!.status)
        ok(api.bindQuery(json("orderNo" to apply.orderNum)))
        ok(api.signSms(json("orderNum" to apply.orderNum)))
        assertEquals("200400", api.bindComfirm(json("orderNum" to apply.orderNum, "smsCode" to "x")).code)
        ok(api.bindQuery(json("orderNo" to ok(api.bindCard(json()))!!.orderNo)))

        VipForTests.grant(Harness.SERVER, phone, 30)
        assertTrue(ok(api.vipConfigList(token, null))!!.none { it.isFirstOnly == 1 })
        assertEquals("200400", api.createOrderAmount(1, null, null, 4, 1).code)
    }
}
