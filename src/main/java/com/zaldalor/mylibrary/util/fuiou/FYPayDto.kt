package com.zaldalor.mylibrary.util.fuiou

class FYPayDto
