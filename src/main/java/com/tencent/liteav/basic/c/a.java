/*
 * Decrypts RSA ciphertext with a PKCS#8 private key. The key-bytes overload builds a PrivateKey
 * through a KeyFactory, and the data overload runs the input through an RSA/ECB/PKCS1Padding
 * cipher one block at a time, joining the plaintext pieces.
 */
package com.tencent.liteav.basic.c;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥解密工具
 */
public final class a {
	/**
	 * RSA算法
	 */
	private static String a = "RSA";
	
	/**
	 * 使用私钥对密文进行解密
	 */
	public static byte[] a(byte[] data, PrivateKey privateKey) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		int BLOCK_SIZE = cipher.getBlockSize();
		int inputLen = data.length;
		int offSet = 0;
		int i = 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each chunk is its own doFinal call and the offset moves forward one block per pass. With
		// a 128-byte block and 256 input bytes, the first pass takes bytes 0–127 through the first
		// branch. The second pass takes the last 128 bytes through the else branch, because 128 is
		// not greater than the block size.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > BLOCK_SIZE) {
				byte[] cache = cipher.doFinal(data, offSet, BLOCK_SIZE);
				out.write(cache);
			} else {
				byte[] cache = cipher.doFinal(data, offSet, inputLen - offSet);
				out.write(cache);
			}
			i++;
			offSet = BLOCK_SIZE * i;
		}
		byte[] arr = out.toByteArray();
		out.close();
		return arr;
	}
	
	/**
	 * PKCS8 编码的 RSA 私钥字节数组转换成私钥
	 */
	public static PrivateKey a(byte[] keyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(a);
		PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
		return privateKey;
	}
	
}
