/*
 * Builds a multipart/form-data body for Uploader from parallel arrays, where parameterNames[i]
 * names values[i]. Each File value becomes a file part streamed after its headers; the values
 * before the first File become text fields written after all files, followed by the closing
 * boundary. The boundary is fixed at construction so getContentType and setBodyData use the same
 * one.
 */
package com.prilevex.filetransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public class MultipartUploader extends Uploader {
	private String boundary;
	private String[] parameterNames;
	private Object[] values;

	public MultipartUploader(Class<?> responseType, int timeoutMilliSecond, boolean returnsData, String url, String[] parameterNames, Object[] values) {
		super(responseType, timeoutMilliSecond, returnsData, url);

		this.parameterNames = parameterNames;
		this.values = values;
		// Boundary is four dashes followed by the current time in milliseconds.
		this.boundary = "----" + System.currentTimeMillis();
	}

	@Override
	protected String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	protected void setBodyData(OutputStream outputStream) throws Exception {
		// Values before the first file are plain form fields; without any file all of them are.
		int startIndex = values.length;
		for (int i = 0; i <= values.length - 1; i++) {
			if (values[i] instanceof File) {
				startIndex = i;
				break;
			}
		}

		// Every value from startIndex on is cast to File, so a non-File value after the first File
		// makes this throw ClassCastException.
		for (int i = startIndex; i <= values.length - 1; i++) {
			File file = (File) values[i];
			// Example: "/sdcard/pics/photo.JPG" gives name "photo.JPG" and extension "jpg" after
			// lowercasing; a name without a dot uses the whole name as extension.
			int slashIndex = file.getAbsolutePath().lastIndexOf('/');
			String fileNamePlusExtension = file.getAbsolutePath().substring(slashIndex + 1);
			String extension = fileNamePlusExtension.substring(fileNamePlusExtension.lastIndexOf('.') + 1);

			StringBuilder sb = new StringBuilder();
			sb.append("--").append(boundary).append("\r\n");
			sb.append(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n", parameterNames[i], fileNamePlusExtension));
			sb.append(String.format("Content-Type: %s\r\n\r\n", MimeType.getMimeType(extension.toLowerCase())));

			byte[] bytes = sb.toString().getBytes();
			outputStream.write(bytes);

			byte[] buffer = new byte[2048];
			FileInputStream fileInputStream = new FileInputStream(file);

			try {
				for (int read; (read = fileInputStream.read(buffer)) != -1; ) {
					outputStream.write(buffer, 0, read);
				}
			} finally {
				fileInputStream.close();
			}
			// CRLF ends the file data before the next boundary line.
			outputStream.write("\r\n".getBytes());
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= startIndex - 1; i++) {
			sb.append("--").append(boundary).append("\r\n");
			sb.append(String.format("Content-Disposition: form-data; name=\"%s\"\r\n", parameterNames[i]));
			sb.append("\r\n");
			// Text field values are written through their toString form.
			sb.append(values[i]).append("\r\n");
		}
		// The closing delimiter adds "--" after the boundary to end the body.
		sb.append("--").append(boundary).append("--").append("\r\n");

		byte[] bytes = sb.toString().getBytes();
		outputStream.write(bytes);
		outputStream.flush();
	}
}
