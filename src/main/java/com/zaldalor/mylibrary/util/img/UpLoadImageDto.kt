package com.zaldalor.mylibrary.util.img

class UpLoadImageDto
