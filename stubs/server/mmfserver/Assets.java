package mmfserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/** Generated images (/img/...) and the web pages the app opens. */
final class Assets {
	private Assets() {
	}

	/** A small one-colour PNG whose colour follows the path, so different photos differ. */
	static byte[] png(String path) {
		BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	static String page(String name) {
		String title;
		String body;
		switch (name) {
		case "register_agrement":
			title = "用户注册协议";
			body = "欢迎注册买卖房。注册即表示您同意遵守本协议，妥善保管账号和密码，并对账号下的行为负责。";
			break;
		case "house_agrement":
			title = "房源发布协议";
			body = "发布房源前请确认您有权出售该房屋，所填信息真实有效。平台审核后房源才会上线。";
			break;
		case "aboutus_agrement":
			title = "关于我们";
			body = "买卖房是一个二手房买卖平台：找房、卖房、关注小区、定制房源和房贷计算。";
			break;
		default:
			title = name;
			body = "";
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1><p>" + body + "</p></body></html>";
	}
}
